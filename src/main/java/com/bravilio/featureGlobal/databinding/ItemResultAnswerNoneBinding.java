/*
 * Gives typed access to the views of the item_result_answer_none layout: two AvatarRoundView
 * children, a MaterialCardView, a TextView and an ImageView under a LinearLayout root. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each required child and
 * either returns a binding with every field filled or throws, naming the first id it could not
 * find. bind also works on its own with a tree inflated elsewhere, as long as that tree's root is
 * a LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.gamification.global.view.AvatarRoundView;

public final class ItemResultAnswerNoneBinding implements ViewBinding {
  /**
   * The view bind was given, stored with its concrete LinearLayout type so getRoot can return it
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarRoundView avatarMe;

  @NonNull
  public final AvatarRoundView avatarOpponent;

  @NonNull
  public final MaterialCardView cardNone;

  @NonNull
  public final TextView greenBar;

  @NonNull
  public final ImageView none;

  private ItemResultAnswerNoneBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarRoundView avatarMe, @NonNull AvatarRoundView avatarOpponent,
      @NonNull MaterialCardView cardNone, @NonNull TextView greenBar, @NonNull ImageView none) {
    this.rootView = rootView;
    this.avatarMe = avatarMe;
    this.avatarOpponent = avatarOpponent;
    this.cardNone = cardNone;
    this.greenBar = greenBar;
    this.none = none;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultAnswerNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResultAnswerNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the parent only supplies layout params; attaching, when asked for,
    // happens through addView below.
    View root = inflater.inflate(R.layout.item_result_answer_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultAnswerNoneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    missingId: {
      id = R.id.avatar_me;
      AvatarRoundView avatarMe = ViewBindings.findChildViewById(rootView, id);
      if (avatarMe == null) {
        break missingId;
      }

      id = R.id.avatar_opponent;
      AvatarRoundView avatarOpponent = ViewBindings.findChildViewById(rootView, id);
      if (avatarOpponent == null) {
        break missingId;
      }

      id = R.id.card_none;
      MaterialCardView cardNone = ViewBindings.findChildViewById(rootView, id);
      if (cardNone == null) {
        break missingId;
      }

      id = R.id.green_bar;
      TextView greenBar = ViewBindings.findChildViewById(rootView, id);
      if (greenBar == null) {
        break missingId;
      }

      id = R.id.none;
      ImageView none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      // Every child was found here, but the cast still throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ItemResultAnswerNoneBinding((LinearLayout) rootView, avatarMe, avatarOpponent,
          cardNone, greenBar, none);
    }
    // Only reached by a break, so id still holds the id that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
