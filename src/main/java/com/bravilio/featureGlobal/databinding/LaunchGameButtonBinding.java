/*
 * Binds the launch_game_button layout: a MaterialCardView root holding a DrawSortView, a
 * ConstraintLayout and a title TextView. inflate builds the tree and bind finds the three
 * children, throwing with the id of the first one absent.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.gamification.global.view.DrawSortView;

public final class LaunchGameButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A custom view found by id; its class in the layout must match this type, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final DrawSortView drawSortCounter;

  @NonNull
  public final ConstraintLayout launchButton;

  @NonNull
  public final TextView launchGameTitle;

  private LaunchGameButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull DrawSortView drawSortCounter, @NonNull ConstraintLayout launchButton,
      @NonNull TextView launchGameTitle) {
    this.rootView = rootView;
    this.drawSortCounter = drawSortCounter;
    this.launchButton = launchButton;
    this.launchGameTitle = launchGameTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchGameButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives false for attaching, so the tree joins parent only through addView.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LaunchGameButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.launch_game_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchGameButtonBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its id.
    int id;
    // Checks run draw_sort_counter, launch_button, launch_game_title. If the first two exist and
    // the title is missing, id holds launch_game_title when the break fires.
    missingId: {
      id = R.id.draw_sort_counter;
      DrawSortView drawSortCounter = ViewBindings.findChildViewById(rootView, id);
      if (drawSortCounter == null) {
        break missingId;
      }

      id = R.id.launch_button;
      ConstraintLayout launchButton = ViewBindings.findChildViewById(rootView, id);
      if (launchButton == null) {
        break missingId;
      }

      id = R.id.launch_game_title;
      TextView launchGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (launchGameTitle == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all three children are found.
      return new LaunchGameButtonBinding((MaterialCardView) rootView, drawSortCounter, launchButton,
          launchGameTitle);
    }
    // The message uses the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
