/*
 * Binds the subscribe_view layout, a card holding one TextView, either by inflating it or by
 * wrapping an existing view. bind casts the given view to MaterialCardView, finds the text child
 * by id, and throws a NullPointerException naming that id if it is missing.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class SubscribeViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  /**
   * Refers to the same card object as the private root field, so this field and getRoot() return
   * one view.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView text;

  private SubscribeViewBinding(@NonNull MaterialCardView root, @NonNull MaterialCardView rootView,
      @NonNull TextView text) {
    this.root = root;
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static SubscribeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root, not the parent, reaches bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.subscribe_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeViewBinding bind(@NonNull View rootView) {
    // Casting before the lookup means a root of another type fails with ClassCastException before
    // any id is checked.
    MaterialCardView rootView1 = (MaterialCardView) rootView;

    // A failed lookup leaves the block with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SubscribeViewBinding((MaterialCardView) rootView, rootView1, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
