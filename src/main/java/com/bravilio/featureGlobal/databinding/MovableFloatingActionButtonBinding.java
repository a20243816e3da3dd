/*
 * Wraps the movable_floating_action_button layout: a ConstraintLayout root holding a
 * FloatingActionButton and a nested ConstraintLayout whose TextView shows a value. The inflate
 * overloads build the tree and pass it to bind, which resolves fab, push_game and push_game_value
 * in that order or throws naming the first id not found.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravilio.featureGlobal.R;

public final class MovableFloatingActionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * A nested ConstraintLayout separate from the root; it is found by its own id and must have that
   * class.
   */
  @NonNull
  public final ConstraintLayout pushGame;

  @NonNull
  public final TextView pushGameValue;

  private MovableFloatingActionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull ConstraintLayout pushGame,
      @NonNull TextView pushGameValue) {
    this.rootView = rootView;
    this.fab = fab;
    this.pushGame = pushGame;
    this.pushGameValue = pushGameValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovableFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovableFloatingActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the explicit addView below is the only attach path; it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.movable_floating_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if fab exists but push_game does not, id holds R.id.push_game at the break and
   * push_game_value is never searched.
   */
  @NonNull
  public static MovableFloatingActionButtonBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.push_game;
      ConstraintLayout pushGame = ViewBindings.findChildViewById(rootView, id);
      if (pushGame == null) {
        break missingId;
      }

      id = R.id.push_game_value;
      TextView pushGameValue = ViewBindings.findChildViewById(rootView, id);
      if (pushGameValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the top-level element is not a ConstraintLayout.
      return new MovableFloatingActionButtonBinding((ConstraintLayout) rootView, fab, pushGame,
          pushGameValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
