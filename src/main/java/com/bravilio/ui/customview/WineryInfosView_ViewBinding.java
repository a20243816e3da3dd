/*
 * Binds a WineryInfosView's root layout and description text to child views by id, and clears both
 * in unbind.
 */
package com.bravilio.ui.customview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class WineryInfosView_ViewBinding implements Unbinder {
  private WineryInfosView target;

  public WineryInfosView_ViewBinding(WineryInfosView target) {
    this(target, target);
  }

  public WineryInfosView_ViewBinding(WineryInfosView target, View source) {
    this.target = target;

    // Unlike the other root_view bindings, this one expects a LinearLayout, so the lookup throws
    // if the layout uses another type.
    target.view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'view'", LinearLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    WineryInfosView target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.description = null;
  }
}
