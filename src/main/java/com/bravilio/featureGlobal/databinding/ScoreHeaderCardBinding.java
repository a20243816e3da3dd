/*
 * Holds typed references to the views of the score_header_card layout: two AvatarCornerRadiusView
 * avatars, name and score texts for each side, a back image and two containers. inflate creates
 * the layout and passes its root to bind, which finds each of the nine children by id in a fixed
 * order before constructing the instance. A missing child stops bind with a NullPointerException
 * naming that child's id. The root must be a LinearLayout, and unlike the other bindings no field
 * other than rootView refers to it.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.gamification.global.view.AvatarCornerRadiusView;

public final class ScoreHeaderCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarCornerRadiusView avatarMe;

  @NonNull
  public final AvatarCornerRadiusView avatarOpponent;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView nameMe;

  @NonNull
  public final TextView nameOpponent;

  @NonNull
  public final MaterialCardView scoreLayout;

  @NonNull
  public final TextView scoreMe;

  @NonNull
  public final TextView scoreOpponent;

  @NonNull
  public final ConstraintLayout topIcons;

  /**
   * Private, so instances exist only after bind has found every one of these views.
   */
  private ScoreHeaderCardBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarCornerRadiusView avatarMe, @NonNull AvatarCornerRadiusView avatarOpponent,
      @NonNull ImageView back, @NonNull TextView nameMe, @NonNull TextView nameOpponent,
      @NonNull MaterialCardView scoreLayout, @NonNull TextView scoreMe,
      @NonNull TextView scoreOpponent, @NonNull ConstraintLayout topIcons) {
    this.rootView = rootView;
    this.avatarMe = avatarMe;
    this.avatarOpponent = avatarOpponent;
    this.back = back;
    this.nameMe = nameMe;
    this.nameOpponent = nameOpponent;
    this.scoreLayout = scoreLayout;
    this.scoreMe = scoreMe;
    this.scoreOpponent = scoreOpponent;
    this.topIcons = topIcons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScoreHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, since an attaching inflate returns
    // the parent and bind needs the layout root; parent, if given, only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.score_header_card, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreHeaderCardBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup first records its id, so a break leaves id on the failing view; if name_me is
    // missing, id is R.id.name_me and the five lookups after it are skipped.
    missingId: {
      id = R.id.avatar_me;
      AvatarCornerRadiusView avatarMe = ViewBindings.findChildViewById(rootView, id);
      if (avatarMe == null) {
        break missingId;
      }

      id = R.id.avatar_opponent;
      AvatarCornerRadiusView avatarOpponent = ViewBindings.findChildViewById(rootView, id);
      if (avatarOpponent == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.name_me;
      TextView nameMe = ViewBindings.findChildViewById(rootView, id);
      if (nameMe == null) {
        break missingId;
      }

      id = R.id.name_opponent;
      TextView nameOpponent = ViewBindings.findChildViewById(rootView, id);
      if (nameOpponent == null) {
        break missingId;
      }

      id = R.id.score_layout;
      MaterialCardView scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.score_me;
      TextView scoreMe = ViewBindings.findChildViewById(rootView, id);
      if (scoreMe == null) {
        break missingId;
      }

      id = R.id.score_opponent;
      TextView scoreOpponent = ViewBindings.findChildViewById(rootView, id);
      if (scoreOpponent == null) {
        break missingId;
      }

      id = R.id.top_icons;
      ConstraintLayout topIcons = ViewBindings.findChildViewById(rootView, id);
      if (topIcons == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups, so a root of another type
      // causes a ClassCastException only once every child has been found.
      return new ScoreHeaderCardBinding((LinearLayout) rootView, avatarMe, avatarOpponent, back,
          nameMe, nameOpponent, scoreLayout, scoreMe, scoreOpponent, topIcons);
    }
    // Only reached through a break; the id is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
