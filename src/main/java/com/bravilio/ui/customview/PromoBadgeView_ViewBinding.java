/*
 * Binds a PromoBadgeView's background image and value text fields to child views found by id at
 * construction, and nulls them in unbind.
 */
package com.bravilio.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class PromoBadgeView_ViewBinding implements Unbinder {
  private PromoBadgeView target;

  public PromoBadgeView_ViewBinding(PromoBadgeView target) {
    this(target, target);
  }

  public PromoBadgeView_ViewBinding(PromoBadgeView target, View source) {
    this.target = target;

    // The field is named backgroundPromoIv while the id is background_promo; renaming either one
    // means updating this lookup.
    target.backgroundPromoIv = Utils.findRequiredViewAsType(source, R.id.background_promo, "field 'backgroundPromoIv'", ImageView.class);
    target.promoValue = Utils.findRequiredViewAsType(source, R.id.promo_value, "field 'promoValue'", TextView.class);
  }

  @Override
  public void unbind() {
    PromoBadgeView target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundPromoIv = null;
    target.promoValue = null;
  }
}
