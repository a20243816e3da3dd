package com.bravilio.featureGlobal.gamification.global.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

/**
 * Binds the card and the time-counter text of a DrawSortView from its own layout and clears both
 * on unbind. Both ids must be present when the binding is built.
 */
public final class DrawSortView_ViewBinding implements Unbinder {
  private DrawSortView target;

  /**
   * The view searches itself, so the lookups only see its own children.
   */
  public DrawSortView_ViewBinding(DrawSortView target) {
    this(target, target);
  }

  public DrawSortView_ViewBinding(DrawSortView target, View source) {
    this.target = target;

    target.drawSortCard = Utils.findRequiredViewAsType(source, R.id.draw_sort_card, "field 'drawSortCard'", MaterialCardView.class);
    target.timeCounter = Utils.findRequiredViewAsType(source, R.id.time_counter, "field 'timeCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    DrawSortView target = this.target;
    // The binding is single-use; a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawSortCard = null;
    target.timeCounter = null;
  }
}
