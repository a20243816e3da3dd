/*
 * Binds the field_avatar layout, a ConstraintLayout root holding a MaterialCardView and an
 * ImageView, to two final fields. inflate creates the tree, and bind looks up avatar and then
 * avatar_image, throwing at the first one that is absent. A returned binding therefore always has
 * both views.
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

public final class FieldAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView avatar;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Called only from bind, after both lookups returned non-null views.
   */
  private FieldAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView avatar,
      @NonNull ImageView avatarImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarImage = avatarImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the ConstraintLayout itself and not parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.field_avatar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldAvatarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.avatar;
      // If avatar is missing, the error names avatar even when avatar_image is missing too,
      // because the lookups stop at the first failure.
      MaterialCardView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException here.
      return new FieldAvatarBinding((ConstraintLayout) rootView, avatar, avatarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
