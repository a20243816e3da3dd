/*
 * Fills sixteen view fields of a CellarCard with views found by id under a root view, and unbind
 * sets each of those fields back to null. No click listeners are attached here, so unbind has
 * nothing to detach.
 */
package com.bravilio.featureGlobal.cellar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCardView;

public final class CellarCard_ViewBinding implements Unbinder {
  private CellarCard target;

  /**
   * Passing the card as both target and source means the ids are searched inside the card's own
   * view tree. The card's layout must therefore already be inflated, or the first lookup throws.
   */
  public CellarCard_ViewBinding(CellarCard target) {
    this(target, target);
  }

  public CellarCard_ViewBinding(CellarCard target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with a message naming the field, if the id is
    // missing or the view has another type. The first failure stops the constructor, so every
    // later field stays unset.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.cellar_card, "field 'itemView'", MaterialCardView.class);
    target.noFoodPairings = Utils.findRequiredViewAsType(source, R.id.no_foodpairings, "field 'noFoodPairings'", TextView.class);
    // The four pairing slots are separate fields with ids ending 1 to 4. A fifth slot would need
    // its own id, field, lookup and clearing line.
    target.foodPairing1 = Utils.findRequiredViewAsType(source, R.id.food_pairing_iv_1, "field 'foodPairing1'", ImageView.class);
    target.foodPairing2 = Utils.findRequiredViewAsType(source, R.id.food_pairing_iv_2, "field 'foodPairing2'", ImageView.class);
    target.foodPairing3 = Utils.findRequiredViewAsType(source, R.id.food_pairing_iv_3, "field 'foodPairing3'", ImageView.class);
    target.foodPairing4 = Utils.findRequiredViewAsType(source, R.id.food_pairing_iv_4, "field 'foodPairing4'", ImageView.class);
    target.removeBottleButton = Utils.findRequiredViewAsType(source, R.id.remove_bottle_btn, "field 'removeBottleButton'", ImageView.class);
    target.addBottleButton = Utils.findRequiredViewAsType(source, R.id.add_bottle_btn, "field 'addBottleButton'", ImageView.class);
    target.mouvementsBtn = Utils.findRequiredViewAsType(source, R.id.mouvements_btn, "field 'mouvementsBtn'", ImageView.class);
    target.ratingTextView = Utils.findRequiredViewAsType(source, R.id.rating_tv, "field 'ratingTextView'", TextView.class);
    target.ratingCountTextView = Utils.findRequiredViewAsType(source, R.id.rating_count_tv, "field 'ratingCountTextView'", TextView.class);
    target.peakYearTextView = Utils.findRequiredViewAsType(source, R.id.peak_year_tv, "field 'peakYearTextView'", TextView.class);
    target.wineDetails = Utils.findRequiredViewAsType(source, R.id.wine_details_view, "field 'wineDetails'", WineDetailsView.class);
    target.bottleCountTextView = Utils.findRequiredViewAsType(source, R.id.bottle_count_tv, "field 'bottleCountTextView'", TextView.class);
    target.contenanceTextView = Utils.findRequiredViewAsType(source, R.id.contenance_tv, "field 'contenanceTextView'", TextView.class);
    target.salesCardView = Utils.findRequiredViewAsType(source, R.id.sales_mcv, "field 'salesCardView'", SalesCardView.class);
  }

  @Override
  public void unbind() {
    // unbind is single use: a second call finds target null and throws IllegalStateException.
    CellarCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.noFoodPairings = null;
    target.foodPairing1 = null;
    target.foodPairing2 = null;
    target.foodPairing3 = null;
    target.foodPairing4 = null;
    target.removeBottleButton = null;
    target.addBottleButton = null;
    target.mouvementsBtn = null;
    target.ratingTextView = null;
    target.ratingCountTextView = null;
    target.peakYearTextView = null;
    target.wineDetails = null;
    target.bottleCountTextView = null;
    target.contenanceTextView = null;
    target.salesCardView = null;
  }
}
