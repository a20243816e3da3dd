/*
 * Gives typed access to five views of the avatar_user_affinity layout, whose root must be a
 * ConstraintLayout. The inflate overloads create the view tree and hand it to bind, which resolves
 * affinity_value, avatar, avatar_card, contact_affinity and view_gold_background in that order. A
 * binding exists only when every lookup succeeded, so its fields can be used without null checks.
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

/**
 * Binding view for avatar_user_affinity.xml
 */
public final class AvatarUserAffinityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView affinityValue;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final MaterialCardView avatarCard;

  @NonNull
  public final ImageView contactAffinity;

  /**
   * A ConstraintLayout found below the root and distinct from rootView; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout viewGoldBackground;

  private AvatarUserAffinityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView affinityValue, @NonNull ImageView avatar,
      @NonNull MaterialCardView avatarCard, @NonNull ImageView contactAffinity,
      @NonNull ConstraintLayout viewGoldBackground) {
    this.rootView = rootView;
    this.affinityValue = affinityValue;
    this.avatar = avatar;
    this.avatarCard = avatarCard;
    this.contactAffinity = contactAffinity;
    this.viewGoldBackground = viewGoldBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarUserAffinityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is left unattached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarUserAffinityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.avatar_user_affinity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarUserAffinityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.affinity_value;
      TextView affinityValue = ViewBindings.findChildViewById(rootView, id);
      if (affinityValue == null) {
        break missingId;
      }

      // R.id.avatar is an app-wide id constant; the lookup only searches rootView's descendants,
      // so it takes the first matching view under this root.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_card;
      MaterialCardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.contact_affinity;
      ImageView contactAffinity = ViewBindings.findChildViewById(rootView, id);
      if (contactAffinity == null) {
        break missingId;
      }

      id = R.id.view_gold_background;
      // findChildViewById returns whatever type the variable asks for, so a view with this id that
      // is not a ConstraintLayout fails here with ClassCastException rather than as a null.
      ConstraintLayout viewGoldBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewGoldBackground == null) {
        break missingId;
      }

      return new AvatarUserAffinityBinding((ConstraintLayout) rootView, affinityValue, avatar,
          avatarCard, contactAffinity, viewGoldBackground);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable name, such as
    // one ending in id/avatar_card, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
