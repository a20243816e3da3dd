/*
 * Binds four views of a pending-game card into a GameItemPending and clears them again on unbind.
 * All lookups run in the constructor against the given source view, and unbind throws if it is
 * called a second time.
 */
package com.bravilio.featureGlobal.gamification.global.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.gamification.global.view.AvatarRoundView;

public final class GameItemPending_ViewBinding implements Unbinder {
  private GameItemPending target;

  public GameItemPending_ViewBinding(GameItemPending target, View source) {
    this.target = target;

    target.itemPending = Utils.findRequiredViewAsType(source, R.id.item_pending, "field 'itemPending'", MaterialCardView.class);
    // The field is named status but reads the status_pending id, so renaming that id in the layout
    // also means changing this lookup.
    target.status = Utils.findRequiredViewAsType(source, R.id.status_pending, "field 'status'", TextView.class);
    target.subtext = Utils.findRequiredViewAsType(source, R.id.subtext, "field 'subtext'", TextView.class);
    target.avatarRoundView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarRoundView'", AvatarRoundView.class);
  }

  @Override
  public void unbind() {
    GameItemPending target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPending = null;
    target.status = null;
    target.subtext = null;
    target.avatarRoundView = null;
  }
}
