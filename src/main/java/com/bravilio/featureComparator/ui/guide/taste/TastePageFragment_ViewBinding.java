/*
 * Finds the macaron view and the two arrow rows inside a fragment's layout root and stores them on
 * the fragment; unbind clears the same three fields and may be called only once.
 */
package com.bravilio.featureComparator.ui.guide.taste;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureComparator.R;
import com.bravilio.featureComparator.ui.view.TasteMacaronView;

public final class TastePageFragment_ViewBinding implements Unbinder {
  private TastePageFragment target;

  /**
   * Each lookup throws IllegalStateException if source lacks that id or the view there has another
   * type, so source must be the inflated page layout.
   */
  public TastePageFragment_ViewBinding(TastePageFragment target, View source) {
    this.target = target;

    target.tasteMacaronView = Utils.findRequiredViewAsType(source, R.id.tasteMacaronView, "field 'tasteMacaronView'", TasteMacaronView.class);
    target.topArrows = Utils.findRequiredViewAsType(source, R.id.top_arrows, "field 'topArrows'", LinearLayout.class);
    target.bottomArrows = Utils.findRequiredViewAsType(source, R.id.bottom_arrows, "field 'bottomArrows'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TastePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tasteMacaronView = null;
    target.topArrows = null;
    target.bottomArrows = null;
  }
}
