/*
 * Looks up four child views of a GameView by id, stores them in its fields, and clears them again
 * on unbind. The one-argument constructor searches inside the view itself, while the two-argument
 * one searches a given source view. The fields stay set until unbind, which may run only once per
 * binding.
 */
package com.bravilio.featureGlobal.common.ui.customview.gamification;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.gamification.global.view.DrawSortView;

public final class GameView_ViewBinding implements Unbinder {
  private GameView target;

  public GameView_ViewBinding(GameView target) {
    // Passes the target as its own source, so every id must resolve within the GameView's own
    // hierarchy.
    this(target, target);
  }

  public GameView_ViewBinding(GameView target, View source) {
    this.target = target;

    target.titleGame = Utils.findRequiredViewAsType(source, R.id.title_game, "field 'titleGame'", TextView.class);
    target.subtitleDates = Utils.findRequiredViewAsType(source, R.id.subtitle_dates, "field 'subtitleDates'", TextView.class);
    target.drawSort = Utils.findRequiredViewAsType(source, R.id.game_home_draw_sort, "field 'drawSort'", DrawSortView.class);
    target.openGamification = Utils.findRequiredViewAsType(source, R.id.open_gamification, "field 'openGamification'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    GameView target = this.target;
    // A second unbind throws here instead of silently nulling fields on a target that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleGame = null;
    target.subtitleDates = null;
    target.drawSort = null;
    target.openGamification = null;
  }
}
