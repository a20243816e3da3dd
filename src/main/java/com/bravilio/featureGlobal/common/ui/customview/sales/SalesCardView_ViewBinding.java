/*
 * Fills seven fields of a SalesCardView from views found under a source view, including a nested
 * PromoBandView, and releases them all in unbind. Only the outer card's fields are set here; the
 * band's inner fields are not touched by this class. Unbind must follow construction and may run
 * only once.
 */
package com.bravilio.featureGlobal.common.ui.customview.sales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class SalesCardView_ViewBinding implements Unbinder {
  private SalesCardView target;

  public SalesCardView_ViewBinding(SalesCardView target) {
    this(target, target);
  }

  /**
   * The price and price_liter ids are also used by AddCartView's binding; lookups here search only
   * under source, so which view matches depends on the hierarchy passed in.
   */
  public SalesCardView_ViewBinding(SalesCardView target, View source) {
    this.target = target;

    target.cartButtonImageView = Utils.findRequiredViewAsType(source, R.id.cart_button, "field 'cartButtonImageView'", ImageView.class);
    target.infoSales = Utils.findRequiredViewAsType(source, R.id.info_sales, "field 'infoSales'", ConstraintLayout.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceTextView'", TextView.class);
    target.priceLiterTextView = Utils.findRequiredViewAsType(source, R.id.price_liter, "field 'priceLiterTextView'", TextView.class);
    // Fails with IllegalStateException if the view found at promo_band is not a PromoBandView.
    target.promoBandView = Utils.findRequiredViewAsType(source, R.id.promo_band, "field 'promoBandView'", PromoBandView.class);
    target.yearTextView = Utils.findRequiredViewAsType(source, R.id.year, "field 'yearTextView'", TextView.class);
    target.deliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.delivery_price, "field 'deliveryPriceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartButtonImageView = null;
    target.infoSales = null;
    target.priceTextView = null;
    target.priceLiterTextView = null;
    target.promoBandView = null;
    target.yearTextView = null;
    target.deliveryPriceTextView = null;
  }
}
