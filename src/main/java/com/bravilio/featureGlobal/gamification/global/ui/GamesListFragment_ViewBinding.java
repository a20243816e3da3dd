/*
 * Gives a GamesListFragment its empty-list label and its game list by looking both up in the
 * fragment's view. It clears them on unbind. Both ids must exist in that view when the binding is
 * built, or construction throws.
 */
package com.bravilio.featureGlobal.gamification.global.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class GamesListFragment_ViewBinding implements Unbinder {
  private GamesListFragment target;

  public GamesListFragment_ViewBinding(GamesListFragment target, View source) {
    this.target = target;

    target.emptyGameList = Utils.findRequiredViewAsType(source, R.id.empty_game_list, "field 'emptyGameList'", TextView.class);
    // The field recyclerView is read from the game_recyclerview id, not an id of the same name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.game_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GamesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyGameList = null;
    target.recyclerView = null;
  }
}
