/*
 * Gives typed access to the six views of the avatar_round_view layout under a ConstraintLayout
 * root. Both inflate overloads end in bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up each child by id in a fixed order and builds the instance only when all
 * six are found, so every public field of a returned binding is non-null. Otherwise it throws,
 * naming the first absent id.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

/**
 * Binding view for avatar_round_view.xml
 */
public final class AvatarRoundViewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badgeIv;

  @NonNull
  public final LinearLayout borderAvatar;

  @NonNull
  public final MaterialCardView cardCrown;

  @NonNull
  public final ImageView crown;

  @NonNull
  public final MaterialCardView profileCardPicture;

  private AvatarRoundViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView badgeIv, @NonNull LinearLayout borderAvatar,
      @NonNull MaterialCardView cardCrown, @NonNull ImageView crown,
      @NonNull MaterialCardView profileCardPicture) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badgeIv = badgeIv;
    this.borderAvatar = borderAvatar;
    this.cardCrown = cardCrown;
    this.crown = crown;
    this.profileCardPicture = profileCardPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarRoundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarRoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from parent while
    // still returning the layout's own root, which bind needs; the attaching is done by hand
    // below. attachToParent true requires a non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.avatar_round_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarRoundViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so a break leaves it on the missing view: with avatar
      // present and badge_iv absent, id stays R.id.badge_iv and the later ids are not checked.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.badge_iv;
      ImageView badgeIv = ViewBindings.findChildViewById(rootView, id);
      if (badgeIv == null) {
        break missingId;
      }

      id = R.id.border_avatar;
      LinearLayout borderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (borderAvatar == null) {
        break missingId;
      }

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

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all children
      // were found.
      return new AvatarRoundViewBinding((ConstraintLayout) rootView, avatar, badgeIv, borderAvatar,
          cardCrown, crown, profileCardPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
