/*
 * Binds the tickets_count TextView found inside a TicketsCounterView into its ticketsCount field,
 * and clears that field again in unbind.
 */
package com.bravilio.featureGlobal.gamification.global.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class TicketsCounterView_ViewBinding implements Unbinder {
  private TicketsCounterView target;

  /**
   * Uses the view itself as the search root, so the view's children must already be inflated when
   * this runs, or the lookup throws.
   */
  public TicketsCounterView_ViewBinding(TicketsCounterView target) {
    this(target, target);
  }

  public TicketsCounterView_ViewBinding(TicketsCounterView target, View source) {
    this.target = target;

    target.ticketsCount = Utils.findRequiredViewAsType(source, R.id.tickets_count, "field 'ticketsCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketsCounterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketsCount = null;
  }
}
