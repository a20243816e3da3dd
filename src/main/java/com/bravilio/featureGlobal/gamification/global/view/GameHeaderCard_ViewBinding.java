package com.bravilio.featureGlobal.gamification.global.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

/**
 * Fills six fields of a GameHeaderCard from its children: back icon, win count and label, name, an
 * avatar view and a tickets counter. It nulls them all on unbind. Two of the lookups cast to
 * custom view classes, so the layout must declare those exact types at those ids.
 */
public final class GameHeaderCard_ViewBinding implements Unbinder {
  private GameHeaderCard target;

  /**
   * The target is also the source, so lookups search the card's own children.
   */
  public GameHeaderCard_ViewBinding(GameHeaderCard target) {
    this(target, target);
  }

  public GameHeaderCard_ViewBinding(GameHeaderCard target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.winCount = Utils.findRequiredViewAsType(source, R.id.win_count, "field 'winCount'", TextView.class);
    target.winLabel = Utils.findRequiredViewAsType(source, R.id.win_label, "field 'winLabel'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The lookup fails unless the view at avatar_view is an AvatarCornerRadiusView, and likewise a
    // TicketsCounterView for tickets_view.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", AvatarCornerRadiusView.class);
    target.ticketsView = Utils.findRequiredViewAsType(source, R.id.tickets_view, "field 'ticketsView'", TicketsCounterView.class);
  }

  @Override
  public void unbind() {
    GameHeaderCard target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.winCount = null;
    target.winLabel = null;
    target.name = null;
    target.avatarView = null;
    target.ticketsView = null;
  }
}
