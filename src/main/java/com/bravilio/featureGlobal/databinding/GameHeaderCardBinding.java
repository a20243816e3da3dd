/*
 * Binds the game_header_card layout: a LinearLayout root with seven required children, two of them
 * custom view classes from the gamification package. inflate builds the tree and passes its root
 * to bind, which looks up each child by ID in a fixed order. bind either returns a binding holding
 * all of them or throws for the first one it cannot find. Every field is final, so a binding
 * reflects one view tree for its whole life.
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

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.gamification.global.view.AvatarCornerRadiusView;
import com.bravilio.featureGlobal.gamification.global.view.TicketsCounterView;

@SuppressWarnings("all")
public final class GameHeaderCardBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarCornerRadiusView avatarView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView name;

  @NonNull
  public final TicketsCounterView ticketsView;

  @NonNull
  public final LinearLayout topIcons;

  @NonNull
  public final TextView winCount;

  @NonNull
  public final TextView winLabel;

  /**
   * Called only from bind once all seven lookups have succeeded, so no field is null.
   */
  private GameHeaderCardBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarCornerRadiusView avatarView, @NonNull ImageView back, @NonNull TextView name,
      @NonNull TicketsCounterView ticketsView, @NonNull LinearLayout topIcons,
      @NonNull TextView winCount, @NonNull TextView winLabel) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.back = back;
    this.name = name;
    this.ticketsView = ticketsView;
    this.topIcons = topIcons;
    this.winCount = winCount;
    this.winLabel = winLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root that the caller must add to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout root rather than the parent; attachment,
    // when requested, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.game_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHeaderCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID the error reports: if both name and win_label are missing,
    // id is left at R.id.name because that lookup breaks first.
    missingId: {
      id = R.id.avatar_view;
      AvatarCornerRadiusView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tickets_view;
      TicketsCounterView ticketsView = ViewBindings.findChildViewById(rootView, id);
      if (ticketsView == null) {
        break missingId;
      }

      id = R.id.top_icons;
      LinearLayout topIcons = ViewBindings.findChildViewById(rootView, id);
      if (topIcons == null) {
        break missingId;
      }

      id = R.id.win_count;
      TextView winCount = ViewBindings.findChildViewById(rootView, id);
      if (winCount == null) {
        break missingId;
      }

      id = R.id.win_label;
      TextView winLabel = ViewBindings.findChildViewById(rootView, id);
      if (winLabel == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; another root type throws ClassCastException.
      return new GameHeaderCardBinding((LinearLayout) rootView, avatarView, back, name, ticketsView,
          topIcons, winCount, winLabel);
    }
    // Only a break reaches this point, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
