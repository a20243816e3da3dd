/*
 * Binds the app bar and list views of MouvementsFragment from its layout and nulls both on unbind.
 * Each lookup throws if its id is absent or if the view has a different class.
 */
package com.bravilio.featureGlobal.cellar.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.AppBarView;

public final class MouvementsFragment_ViewBinding implements Unbinder {
  private MouvementsFragment target;

  public MouvementsFragment_ViewBinding(MouvementsFragment mouvementsFragment, View view) {
    this.target = mouvementsFragment;
    mouvementsFragment.appbar = Utils.findRequiredViewAsType(view, R.id.appbar, "field 'appbar'", AppBarView.class);
    mouvementsFragment.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MouvementsFragment mouvementsFragment = target;
    // A second unbind fails here because target was cleared on the first.
    if (mouvementsFragment == null) { throw new IllegalStateException("Bindings already cleared."); }
    target = null;

    mouvementsFragment.appbar = null;
    mouvementsFragment.list = null;
  }
}
