/*
 * Assigns three required views of the cart layout to CartFragment's fields and clears them on
 * unbind. No click handlers are attached, so the binding holds no view references of its own.
 */
package com.bravilio.featureGlobal.basket.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCarouselCardView;

public final class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  public CartFragment_ViewBinding(CartFragment cartFragment, View view) {
    this.target = cartFragment;
    cartFragment.salesCarouselCardView = Utils.findRequiredViewAsType(view, R.id.sales_carousel_card_view, "field 'salesCarouselCardView'", SalesCarouselCardView.class);
    cartFragment.validateCartButton = Utils.findRequiredViewAsType(view, R.id.validate_cart, "field 'validateCartButton'", TextView.class);
    // PaymentFragment's binding looks up the same ethylotest_banner id, each within its own root
    // view.
    cartFragment.ethylotestBanner = Utils.findRequiredViewAsType(view, R.id.ethylotest_banner, "field 'ethylotestBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    CartFragment cartFragment = target;
    // target is nulled on the first unbind, so any later call throws here.
    if (cartFragment == null) { throw new IllegalStateException("Bindings already cleared."); }
    target = null;

    cartFragment.salesCarouselCardView = null;
    cartFragment.validateCartButton = null;
    cartFragment.ethylotestBanner = null;
  }
}
