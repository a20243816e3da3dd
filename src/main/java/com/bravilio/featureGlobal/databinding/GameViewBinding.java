/*
 * Binds the game_view layout: a ConstraintLayout root with five required children, one of them a
 * DrawSortView from the gamification package. inflate creates the view tree and passes its root to
 * bind. bind finds each child by ID in a fixed order, and the first failed lookup ends the search
 * with a NullPointerException naming that ID. A successful bind returns a binding whose final
 * fields all point into that one tree.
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
import com.bravilio.featureGlobal.gamification.global.view.DrawSortView;

@SuppressWarnings("all")
public final class GameViewBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawSortView gameHomeDrawSort;

  @NonNull
  public final ImageView iconPadlock;

  @NonNull
  public final MaterialCardView openGamification;

  @NonNull
  public final TextView subtitleDates;

  @NonNull
  public final TextView titleGame;

  /**
   * Private so that only bind, after checking every lookup, can create instances; each field is
   * therefore non-null.
   */
  private GameViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawSortView gameHomeDrawSort, @NonNull ImageView iconPadlock,
      @NonNull MaterialCardView openGamification, @NonNull TextView subtitleDates,
      @NonNull TextView titleGame) {
    this.rootView = rootView;
    this.gameHomeDrawSort = gameHomeDrawSort;
    this.iconPadlock = iconPadlock;
    this.openGamification = openGamification;
    this.subtitleDates = subtitleDates;
    this.titleGame = titleGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent while still returning the root itself; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so a break carries the missing ID out: if icon_padlock
    // is absent, game_home_draw_sort was found, and the error names icon_padlock.
    missingId: {
      id = R.id.game_home_draw_sort;
      DrawSortView gameHomeDrawSort = ViewBindings.findChildViewById(rootView, id);
      if (gameHomeDrawSort == null) {
        break missingId;
      }

      id = R.id.icon_padlock;
      ImageView iconPadlock = ViewBindings.findChildViewById(rootView, id);
      if (iconPadlock == null) {
        break missingId;
      }

      id = R.id.open_gamification;
      MaterialCardView openGamification = ViewBindings.findChildViewById(rootView, id);
      if (openGamification == null) {
        break missingId;
      }

      id = R.id.subtitle_dates;
      TextView subtitleDates = ViewBindings.findChildViewById(rootView, id);
      if (subtitleDates == null) {
        break missingId;
      }

      id = R.id.title_game;
      TextView titleGame = ViewBindings.findChildViewById(rootView, id);
      if (titleGame == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; another root type throws ClassCastException
      // instead of the missing-view error.
      return new GameViewBinding((ConstraintLayout) rootView, gameHomeDrawSort, iconPadlock,
          openGamification, subtitleDates, titleGame);
    }
    // Reached only by a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
