/*
 * Binds fourteen views of a wine block, found by id under a root view, to fields of
 * BlocInfosWinePortrait. They cover an image, badges, a rating view, and promo and price texts;
 * several are custom types from com.bravilio.ui.customview. No listeners are attached, so unbind
 * only nulls the same fields, and it can run once for each binding.
 */
package com.bravilio.featureGlobal.common.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.PromoBadgeView;
import com.bravilio.ui.customview.RatingLightView;
import com.bravilio.ui.customview.SlugBadgeView;

public final class BlocInfosWinePortrait_ViewBinding implements Unbinder {
  private BlocInfosWinePortrait target;

  public BlocInfosWinePortrait_ViewBinding(BlocInfosWinePortrait target) {
    this(target, target);
  }

  public BlocInfosWinePortrait_ViewBinding(BlocInfosWinePortrait target, View source) {
    this.target = target;

    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
    // PromoBadgeView, RatingLightView and SlugBadgeView come from com.bravilio.ui.customview. The
    // cast fails with IllegalStateException if the layout declares a different class under these
    // ids.
    target.promoBadge = Utils.findRequiredViewAsType(source, R.id.promo_badge, "field 'promoBadge'", PromoBadgeView.class);
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.rating_view, "field 'ratingView'", RatingLightView.class);
    target.promoLabelCard = Utils.findRequiredViewAsType(source, R.id.promo_label_card, "field 'promoLabelCard'", MaterialCardView.class);
    target.promoTitleTv = Utils.findRequiredViewAsType(source, R.id.promo_title_tv, "field 'promoTitleTv'", TextView.class);
    target.slugBadgeView = Utils.findRequiredViewAsType(source, R.id.slug_badge, "field 'slugBadgeView'", SlugBadgeView.class);
    target.wineryName = Utils.findRequiredViewAsType(source, R.id.winery_name, "field 'wineryName'", TextView.class);
    target.millesimeTv = Utils.findRequiredViewAsType(source, R.id.millesime, "field 'millesimeTv'", TextView.class);
    target.docName = Utils.findRequiredViewAsType(source, R.id.doc_name, "field 'docName'", TextView.class);
    // addToCardBtn is typed as a MaterialCardView, not a Button, and it gets no click listener
    // from this binding.
    target.addToCardBtn = Utils.findRequiredViewAsType(source, R.id.add_to_card_btn, "field 'addToCardBtn'", MaterialCardView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // Lookups run in this order and stop at the first missing id. A failure therefore leaves every
    // later field, such as the remaining price views, unset.
    target.priceOriginalLayout = Utils.findRequiredViewAsType(source, R.id.price_original_layout, "field 'priceOriginalLayout'", LinearLayout.class);
    target.priceOriginalTv = Utils.findRequiredViewAsType(source, R.id.price_original_tv, "field 'priceOriginalTv'", TextView.class);
    target.pricePerLiterTv = Utils.findRequiredViewAsType(source, R.id.price_per_liter_tv, "field 'pricePerLiterTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing this.target lets the nulling below go ahead,
    // while any second call throws.
    BlocInfosWinePortrait target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
    target.promoBadge = null;
    target.ratingView = null;
    target.promoLabelCard = null;
    target.promoTitleTv = null;
    target.slugBadgeView = null;
    target.wineryName = null;
    target.millesimeTv = null;
    target.docName = null;
    target.addToCardBtn = null;
    target.priceTv = null;
    target.priceOriginalLayout = null;
    target.priceOriginalTv = null;
    target.pricePerLiterTv = null;
  }
}
