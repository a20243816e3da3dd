package com.bravilio.featureGlobal.gamification.global.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bravilio.featureGlobal.R;

/**
 * Binds a floating button, a push-game layout and that layout's value text into a
 * MovableFloatingActionButton. It clears them on unbind. The lookups search the target's own
 * children, so its layout must already hold the fab, push_game and push_game_value ids.
 */
public final class MovableFloatingActionButton_ViewBinding implements Unbinder {
  private MovableFloatingActionButton target;

  /**
   * The target serves as the source view.
   */
  public MovableFloatingActionButton_ViewBinding(MovableFloatingActionButton target) {
    this(target, target);
  }

  public MovableFloatingActionButton_ViewBinding(MovableFloatingActionButton target, View source) {
    this.target = target;

    // The field floatingButton reads the fab id and must be a FloatingActionButton there.
    target.floatingButton = Utils.findRequiredViewAsType(source, R.id.fab, "field 'floatingButton'", FloatingActionButton.class);
    target.pushGame = Utils.findRequiredViewAsType(source, R.id.push_game, "field 'pushGame'", ConstraintLayout.class);
    target.pushGameValue = Utils.findRequiredViewAsType(source, R.id.push_game_value, "field 'pushGameValue'", TextView.class);
  }

  @Override
  public void unbind() {
    MovableFloatingActionButton target = this.target;
    // A repeated unbind throws here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatingButton = null;
    target.pushGame = null;
    target.pushGameValue = null;
  }
}
