/*
 * Binds the single bubble-timeline SwitchCompat of a GamePreferencesFragment and clears it on
 * unbind. No listener is attached, so the fragment must wire the switch itself.
 */
package com.bravilio.featureGlobal.settings.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class GamePreferencesFragment_ViewBinding implements Unbinder {
  private GamePreferencesFragment target;

  public GamePreferencesFragment_ViewBinding(GamePreferencesFragment target, View source) {
    this.target = target;

    target.bubbleTimelineSwitch = Utils.findRequiredViewAsType(source, R.id.game_preferences_bubble_timeline, "field 'bubbleTimelineSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    GamePreferencesFragment target = this.target;
    // Calling unbind twice throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bubbleTimelineSwitch = null;
  }
}
