/*
 * Looks up four child views of an AddCartView by resource id and stores them in the view's fields,
 * then clears those fields again on unbind. The constructor must run before any of those fields is
 * read, and unbind may run only once per instance.
 */
package com.bravilio.featureGlobal.common.ui.customview.sales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class AddCartView_ViewBinding implements Unbinder {
  private AddCartView target;

  public AddCartView_ViewBinding(AddCartView target) {
    this(target, target);
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field if the id is missing under
   * source or the view found is not of the given class.
   */
  public AddCartView_ViewBinding(AddCartView target, View source) {
    this.target = target;

    target.millesime = Utils.findRequiredViewAsType(source, R.id.millesime, "field 'millesime'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.priceLiter = Utils.findRequiredViewAsType(source, R.id.price_liter, "field 'priceLiter'", TextView.class);
    target.addCartCircle = Utils.findRequiredViewAsType(source, R.id.add_cart_circle, "field 'addCartCircle'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddCartView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.millesime = null;
    target.price = null;
    target.priceLiter = null;
    target.addCartCircle = null;
  }
}
