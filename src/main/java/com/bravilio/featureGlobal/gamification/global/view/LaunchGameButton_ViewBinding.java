package com.bravilio.featureGlobal.gamification.global.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

/**
 * Gives a LaunchGameButton its clickable layout, title text and draw counter by looking them up
 * among its children. It clears all three on unbind. All three ids must exist when the binding is
 * constructed, or construction throws.
 */
public final class LaunchGameButton_ViewBinding implements Unbinder {
  private LaunchGameButton target;

  /**
   * The target is passed as the source View, so it searches itself.
   */
  public LaunchGameButton_ViewBinding(LaunchGameButton target) {
    this(target, target);
  }

  public LaunchGameButton_ViewBinding(LaunchGameButton target, View source) {
    this.target = target;

    target.launchButton = Utils.findRequiredViewAsType(source, R.id.launch_button, "field 'launchButton'", ConstraintLayout.class);
    target.launchGameTitle = Utils.findRequiredViewAsType(source, R.id.launch_game_title, "field 'launchGameTitle'", TextView.class);
    // The counter must be a DrawSortView at draw_sort_counter, or the type check in this lookup
    // throws.
    target.drawSortCounter = Utils.findRequiredViewAsType(source, R.id.draw_sort_counter, "field 'drawSortCounter'", DrawSortView.class);
  }

  @Override
  public void unbind() {
    LaunchGameButton target = this.target;
    // After the first unbind, target is null and this check rejects later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.launchButton = null;
    target.launchGameTitle = null;
    target.drawSortCounter = null;
  }
}
