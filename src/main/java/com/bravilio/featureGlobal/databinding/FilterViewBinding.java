/*
 * Binds the filter_view layout, whose root is a MaterialCardView containing a ConstraintLayout, a
 * heart image and a text view. Both inflate overloads inflate that layout and pass it to bind.
 * bind looks up three children by id, but takes the card itself from the root instead of searching
 * for it. As a result, the private root field and the public rootView field always refer to the
 * same card object.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class FilterViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ConstraintLayout filterView;

  @NonNull
  public final ImageView heart;

  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView text;

  private FilterViewBinding(@NonNull MaterialCardView root, @NonNull ConstraintLayout filterView,
      @NonNull ImageView heart, @NonNull MaterialCardView rootView, @NonNull TextView text) {
    this.root = root;
    this.filterView = filterView;
    this.heart = heart;
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // If filter_view is present and heart is not, id holds R.id.heart when the block exits, so
      // heart is the reported name.
      id = R.id.filter_view;
      ConstraintLayout filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.heart;
      ImageView heart = ViewBindings.findChildViewById(rootView, id);
      if (heart == null) {
        break missingId;
      }

      // The cast sits between the heart and text lookups. A root that is not a MaterialCardView
      // therefore throws ClassCastException before text is ever checked.
      MaterialCardView rootCard = (MaterialCardView) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The same card is passed twice, once as the root and once as the public rootView.
      return new FilterViewBinding(rootCard, filterView, heart, rootCard, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by break, with id naming the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
