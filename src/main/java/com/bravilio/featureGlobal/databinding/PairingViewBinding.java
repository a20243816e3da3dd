/*
 * Binds the pairing_view layout, whose root is a MaterialCardView, to typed fields for an image, a
 * button container and a text. bind checks the children in order, casts the root and constructs
 * the binding only when every lookup succeeds.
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

public final class PairingViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView_;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout pairingBtn;

  /**
   * Not found by id: bind fills it with the root itself, so it is the same card that getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView text;

  private PairingViewBinding(@NonNull MaterialCardView rootView_, @NonNull ImageView imageView,
      @NonNull ConstraintLayout pairingBtn, @NonNull MaterialCardView rootView,
      @NonNull TextView text) {
    this.rootView_ = rootView_;
    this.imageView = imageView;
    this.pairingBtn = pairingBtn;
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static PairingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PairingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and the branch below does it once; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pairing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PairingViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pairing_btn;
      ConstraintLayout pairingBtn = ViewBindings.findChildViewById(rootView, id);
      if (pairingBtn == null) {
        break missingId;
      }

      // The cast runs after pairing_btn is found and before text is looked up, so a root that is
      // not a MaterialCardView throws ClassCastException even when text is also missing.
      MaterialCardView root = (MaterialCardView) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Passes the root twice, as rootView_ and as root, so getRoot() and the rootView field
      // return the same card.
      return new PairingViewBinding((MaterialCardView) rootView, imageView, pairingBtn, root, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
