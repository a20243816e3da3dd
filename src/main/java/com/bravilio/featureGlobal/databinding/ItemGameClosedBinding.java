/*
 * Inflates item_game_closed, a card of two avatars, names and scores plus a chevron, and binds
 * them into one immutable holder. inflate creates the view and optionally attaches it, then calls
 * bind. bind looks the children up in declaration order and breaks out at the first one missing,
 * so the error names exactly one ID. The card is the root itself, so itemClosed is a cast of the
 * root and is the same object that getRoot returns.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.gamification.global.view.AvatarRoundView;

public final class ItemGameClosedBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AvatarRoundView avatarMe;

  @NonNull
  public final AvatarRoundView avatarOpponent;

  @NonNull
  public final ImageView chevron;

  /**
   * Same object as rootView. It is taken from the root, not found by a child lookup.
   */
  @NonNull
  public final MaterialCardView itemClosed;

  @NonNull
  public final TextView nameMe;

  @NonNull
  public final TextView nameOpponent;

  @NonNull
  public final TextView scoreMe;

  @NonNull
  public final TextView scoreOpponent;

  private ItemGameClosedBinding(@NonNull MaterialCardView rootView,
      @NonNull AvatarRoundView avatarMe, @NonNull AvatarRoundView avatarOpponent,
      @NonNull ImageView chevron, @NonNull MaterialCardView itemClosed, @NonNull TextView nameMe,
      @NonNull TextView nameOpponent, @NonNull TextView scoreMe, @NonNull TextView scoreOpponent) {
    this.rootView = rootView;
    this.avatarMe = avatarMe;
    this.avatarOpponent = avatarOpponent;
    this.chevron = chevron;
    this.itemClosed = itemClosed;
    this.nameMe = nameMe;
    this.nameOpponent = nameOpponent;
    this.scoreMe = scoreMe;
    this.scoreOpponent = scoreOpponent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params even when not attaching. Attaching needs a non-null
    // parent.
    View view = inflater.inflate(R.layout.item_game_closed, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ItemGameClosedBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its ID.
    int id;
    missingId: {
      // The order of checks sets which ID is reported. For example, if avatar_opponent and
      // score_me are both absent, the break happens while id holds avatar_opponent.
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

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // Cast in the middle of the lookups, since findChildViewById never matches the root itself.
      // A root that is not a MaterialCardView throws ClassCastException here, after the first
      // three views were already found.
      MaterialCardView itemClosed = (MaterialCardView) rootView;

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

      id = R.id.score_me;
      // Text views found under these IDs must really be TextViews, or the assignment throws
      // ClassCastException rather than leading to the missing-view message.
      TextView scoreMe = ViewBindings.findChildViewById(rootView, id);
      if (scoreMe == null) {
        break missingId;
      }

      id = R.id.score_opponent;
      TextView scoreOpponent = ViewBindings.findChildViewById(rootView, id);
      if (scoreOpponent == null) {
        break missingId;
      }

      // rootView is cast again here. It and itemClosed are the same card, so updating either one
      // changes the same view.
      return new ItemGameClosedBinding((MaterialCardView) rootView, avatarMe, avatarOpponent,
          chevron, itemClosed, nameMe, nameOpponent, scoreMe, scoreOpponent);
    }
    // The numeric ID is turned back into its full resource name, so the exception tells which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
