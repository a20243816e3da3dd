/*
 * Binds the promo badge layout's root with its required ImageView and TextView into an immutable
 * holder. The inflate overloads create the layout and pass its root to bind, which finds
 * backgroundPromo and then promoValue. bind throws with the resource name of the first id it
 * cannot find.
 */
package com.bravilio.databinding;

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

import com.bravilio.R;

public final class PromoBadgeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundPromo;

  @NonNull
  public final TextView promoValue;

  private PromoBadgeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundPromo, @NonNull TextView promoValue) {
    this.rootView = rootView;
    this.backgroundPromo = backgroundPromo;
    this.promoValue = promoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoBadgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params, and the caller attaches
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoBadgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.promo_badge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoBadgeViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // background_promo is checked before promo_value. When both are absent, only background_promo
    // appears in the message.
    missingId: {
      id = R.id.background_promo;
      ImageView backgroundPromo = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPromo == null) {
        break missingId;
      }

      id = R.id.promo_value;
      TextView promoValue = ViewBindings.findChildViewById(rootView, id);
      if (promoValue == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A root other than a ConstraintLayout
      // then fails with ClassCastException rather than the missing-view message.
      return new PromoBadgeViewBinding((ConstraintLayout) rootView, backgroundPromo, promoValue);
    }
    // id names whichever of the two lookups broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
