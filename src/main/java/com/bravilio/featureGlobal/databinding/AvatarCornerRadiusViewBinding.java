/*
 * Binds avatar_corner_radius_view, a ConstraintLayout root holding two MaterialCardView and
 * ImageView pairs, exposed as final fields. inflate delegates to bind, which looks up cardCrown,
 * crown, profileCardPicture and profilePicture in that order. bind throws on the first absent
 * view, so a constructed binding has no null field.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class AvatarCornerRadiusViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardCrown;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final MaterialCardView profileCardPicture;

  @NonNull
  public final ImageView profilePicture;

  /**
   * Private, so only bind calls it, and only after every lookup has succeeded. It stores the
   * references as given, without checks.
   */
  private AvatarCornerRadiusViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardCrown, @NonNull ImageView crown,
      @NonNull MaterialCardView profileCardPicture, @NonNull ImageView profilePicture) {
    this.rootView = rootView;
    this.cardCrown = cardCrown;
    this.crown = crown;
    this.profileCardPicture = profileCardPicture;
    this.profilePicture = profilePicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarCornerRadiusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarCornerRadiusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes null and false, so it returns a root with no parent. The
    // three-argument form adds the root to parent only after inflation, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.avatar_corner_radius_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarCornerRadiusViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error.
    int id;
    missingId: {
      // findChildViewById skips rootView itself and searches only beneath it, so the layout root's
      // own id never satisfies any of these lookups.
      id = R.id.card_crown;
      MaterialCardView cardCrown = ViewBindings.findChildViewById(rootView, id);
      if (cardCrown == null) {
        break missingId;
      }

      id = R.id.crown;
      ImageView crown = ViewBindings.findChildViewById(rootView, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.profile_card_picture;
      MaterialCardView profileCardPicture = ViewBindings.findChildViewById(rootView, id);
      if (profileCardPicture == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      // The arguments are two MaterialCardViews and two ImageViews. Swapping cardCrown with
      // profileCardPicture, or crown with profilePicture, would compile, so the order must match
      // the constructor.
      return new AvatarCornerRadiusViewBinding((ConstraintLayout) rootView, cardCrown, crown,
          profileCardPicture, profilePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
