/*
 * Looks up seven child views of a closed-game card by resource id and stores them in the fields of
 * a GameItemClosed. unbind later sets those same fields back to null. The constructor does every
 * lookup at once, so the source view must already contain all seven ids. Each binding instance can
 * be unbound once and is not reusable after that.
 */
package com.bravilio.featureGlobal.gamification.global.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.gamification.global.view.AvatarRoundView;

public final class GameItemClosed_ViewBinding implements Unbinder {
  private GameItemClosed target;

  public GameItemClosed_ViewBinding(GameItemClosed target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named class,
    // and the quoted field name appears in that error. Fields assigned before a failing lookup
    // stay set on the target.
    target.itemClosed = Utils.findRequiredViewAsType(source, R.id.item_closed, "field 'itemClosed'", MaterialCardView.class);
    target.avatarMe = Utils.findRequiredViewAsType(source, R.id.avatar_me, "field 'avatarMe'", AvatarRoundView.class);
    target.nameMe = Utils.findRequiredViewAsType(source, R.id.name_me, "field 'nameMe'", TextView.class);
    target.scoreMe = Utils.findRequiredViewAsType(source, R.id.score_me, "field 'scoreMe'", TextView.class);
    target.avatarOpponent = Utils.findRequiredViewAsType(source, R.id.avatar_opponent, "field 'avatarOpponent'", AvatarRoundView.class);
    target.nameOpponent = Utils.findRequiredViewAsType(source, R.id.name_opponent, "field 'nameOpponent'", TextView.class);
    target.scoreOpponent = Utils.findRequiredViewAsType(source, R.id.score_opponent, "field 'scoreOpponent'", TextView.class);
  }

  @Override
  public void unbind() {
    GameItemClosed target = this.target;
    // Because the first unbind nulls this.target, any later call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the card's views be released even while the GameItemClosed
    // object itself is still referenced.
    target.itemClosed = null;
    target.avatarMe = null;
    target.nameMe = null;
    target.scoreMe = null;
    target.avatarOpponent = null;
    target.nameOpponent = null;
    target.scoreOpponent = null;
  }
}
