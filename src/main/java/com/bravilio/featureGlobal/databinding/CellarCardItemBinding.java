/*
 * Inflates the cellar_card_item layout and gathers typed references to its views so callers can
 * reach them as fields instead of calling findViewById. Both inflate overloads end in bind, which
 * looks up twenty-one child views by id in a fixed order, takes the card itself from the root, and
 * hands all of them to the private constructor. A binding therefore exists only when every
 * required view was found. If any lookup fails, bind throws instead of returning a partial
 * binding. The instance holds no state beyond these view references.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCardView;

public final class CellarCardItemBinding implements ViewBinding {
  /**
   * The inflated root; it is the same object as cellarCard, so getRoot() and cellarCard always
   * return one view.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout accordAndQuantityLayout;

  @NonNull
  public final ImageView addBottleBtn;

  @NonNull
  public final LinearLayout apogee;

  @NonNull
  public final TextView bottleCountTv;

  /**
   * Not searched for by id: bind fills it by casting the root view, so it is never a separate
   * child.
   */
  @NonNull
  public final MaterialCardView cellarCard;

  @NonNull
  public final TextView contenanceTv;

  /**
   * The four pairing image slots are each required; if the layout drops any one of them, bind
   * throws rather than leaving that slot null.
   */
  @NonNull
  public final ImageView foodPairingIv1;

  @NonNull
  public final ImageView foodPairingIv2;

  @NonNull
  public final ImageView foodPairingIv3;

  @NonNull
  public final ImageView foodPairingIv4;

  @NonNull
  public final TextView foodPairingsTitle;

  @NonNull
  public final ImageView mouvementsBtn;

  @NonNull
  public final TextView noFoodpairings;

  @NonNull
  public final ConstraintLayout pairingLayout;

  @NonNull
  public final TextView peakYearTv;

  @NonNull
  public final TextView ratingCountTv;

  @NonNull
  public final TextView ratingTv;

  @NonNull
  public final ImageView removeBottleBtn;

  @NonNull
  public final SalesCardView salesMcv;

  @NonNull
  public final Space space;

  @NonNull
  public final WineDetailsView wineDetails;

  @NonNull
  public final LinearLayout wineInfos;

  /**
   * Private so that bind is the only way in, which guarantees every field is non-null once an
   * instance exists.
   */
  private CellarCardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout accordAndQuantityLayout, @NonNull ImageView addBottleBtn,
      @NonNull LinearLayout apogee, @NonNull TextView bottleCountTv,
      @NonNull MaterialCardView cellarCard, @NonNull TextView contenanceTv,
      @NonNull ImageView foodPairingIv1, @NonNull ImageView foodPairingIv2,
      @NonNull ImageView foodPairingIv3, @NonNull ImageView foodPairingIv4,
      @NonNull TextView foodPairingsTitle, @NonNull ImageView mouvementsBtn,
      @NonNull TextView noFoodpairings, @NonNull ConstraintLayout pairingLayout,
      @NonNull TextView peakYearTv, @NonNull TextView ratingCountTv, @NonNull TextView ratingTv,
      @NonNull ImageView removeBottleBtn, @NonNull SalesCardView salesMcv, @NonNull Space space,
      @NonNull WineDetailsView wineDetails, @NonNull LinearLayout wineInfos) {
    this.rootView = rootView;
    this.accordAndQuantityLayout = accordAndQuantityLayout;
    this.addBottleBtn = addBottleBtn;
    this.apogee = apogee;
    this.bottleCountTv = bottleCountTv;
    this.cellarCard = cellarCard;
    this.contenanceTv = contenanceTv;
    this.foodPairingIv1 = foodPairingIv1;
    this.foodPairingIv2 = foodPairingIv2;
    this.foodPairingIv3 = foodPairingIv3;
    this.foodPairingIv4 = foodPairingIv4;
    this.foodPairingsTitle = foodPairingsTitle;
    this.mouvementsBtn = mouvementsBtn;
    this.noFoodpairings = noFoodpairings;
    this.pairingLayout = pairingLayout;
    this.peakYearTv = peakYearTv;
    this.ratingCountTv = ratingCountTv;
    this.ratingTv = ratingTv;
    this.removeBottleBtn = removeBottleBtn;
    this.salesMcv = salesMcv;
    this.space = space;
    this.wineDetails = wineDetails;
    this.wineInfos = wineInfos;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller must
   * attach it and supply params itself.
   */
  @NonNull
  public static CellarCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellarCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's own root rather than the
    // parent; bind needs that root to search under and cast, and the parent is still used to build
    // its layout params.
    View root = inflater.inflate(R.layout.cellar_card_item, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a cellar_card_item layout; a root that is not a MaterialCardView fails the
   * casts with ClassCastException.
   */
  @NonNull
  public static CellarCardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break id holds exactly the id that
      // failed.
      id = R.id.accord_and_quantity_layout;
      // findChildViewById is generic, so the cast to the field's type happens at the assignment; a
      // view of another class under this id throws ClassCastException here rather than breaking
      // out.
      ConstraintLayout accordAndQuantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (accordAndQuantityLayout == null) {
        break missingId;
      }

      id = R.id.add_bottle_btn;
      ImageView addBottleBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBottleBtn == null) {
        break missingId;
      }

      id = R.id.apogee;
      LinearLayout apogee = ViewBindings.findChildViewById(rootView, id);
      if (apogee == null) {
        break missingId;
      }

      id = R.id.bottle_count_tv;
      TextView bottleCountTv = ViewBindings.findChildViewById(rootView, id);
      if (bottleCountTv == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, because the lookups search the views
      // under the root.
      MaterialCardView cellarCard = (MaterialCardView) rootView;

      id = R.id.contenance_tv;
      TextView contenanceTv = ViewBindings.findChildViewById(rootView, id);
      if (contenanceTv == null) {
        break missingId;
      }

      id = R.id.food_pairing_iv_1;
      ImageView foodPairingIv1 = ViewBindings.findChildViewById(rootView, id);
      if (foodPairingIv1 == null) {
        break missingId;
      }

      id = R.id.food_pairing_iv_2;
      ImageView foodPairingIv2 = ViewBindings.findChildViewById(rootView, id);
      if (foodPairingIv2 == null) {
        break missingId;
      }

      id = R.id.food_pairing_iv_3;
      ImageView foodPairingIv3 = ViewBindings.findChildViewById(rootView, id);
      if (foodPairingIv3 == null) {
        break missingId;
      }

      id = R.id.food_pairing_iv_4;
      ImageView foodPairingIv4 = ViewBindings.findChildViewById(rootView, id);
      if (foodPairingIv4 == null) {
        break missingId;
      }

      id = R.id.food_pairings_title;
      TextView foodPairingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (foodPairingsTitle == null) {
        break missingId;
      }

      id = R.id.mouvements_btn;
      ImageView mouvementsBtn = ViewBindings.findChildViewById(rootView, id);
      if (mouvementsBtn == null) {
        break missingId;
      }

      id = R.id.no_foodpairings;
      TextView noFoodpairings = ViewBindings.findChildViewById(rootView, id);
      if (noFoodpairings == null) {
        break missingId;
      }

      id = R.id.pairing_layout;
      ConstraintLayout pairingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pairingLayout == null) {
        break missingId;
      }

      id = R.id.peak_year_tv;
      TextView peakYearTv = ViewBindings.findChildViewById(rootView, id);
      if (peakYearTv == null) {
        break missingId;
      }

      id = R.id.rating_count_tv;
      TextView ratingCountTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingCountTv == null) {
        break missingId;
      }

      id = R.id.rating_tv;
      TextView ratingTv = ViewBindings.findChildViewById(rootView, id);
      if (ratingTv == null) {
        break missingId;
      }

      id = R.id.remove_bottle_btn;
      ImageView removeBottleBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBottleBtn == null) {
        break missingId;
      }

      id = R.id.sales_mcv;
      // A custom card type; its lookup follows the same rule as the framework views and stops the
      // chain when absent.
      SalesCardView salesMcv = ViewBindings.findChildViewById(rootView, id);
      if (salesMcv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.wine_details;
      WineDetailsView wineDetails = ViewBindings.findChildViewById(rootView, id);
      if (wineDetails == null) {
        break missingId;
      }

      id = R.id.wine_infos;
      LinearLayout wineInfos = ViewBindings.findChildViewById(rootView, id);
      if (wineInfos == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root is passed twice, once as
      // rootView and once as cellarCard.
      return new CellarCardItemBinding((MaterialCardView) rootView, accordAndQuantityLayout,
          addBottleBtn, apogee, bottleCountTv, cellarCard, contenanceTv, foodPairingIv1,
          foodPairingIv2, foodPairingIv3, foodPairingIv4, foodPairingsTitle, mouvementsBtn,
          noFoodpairings, pairingLayout, peakYearTv, ratingCountTv, ratingTv, removeBottleBtn,
          salesMcv, space, wineDetails, wineInfos);
    }
    // getResourceName turns the int into a readable name; for example a missing add_bottle_btn
    // gives a message ending in ":id/add_bottle_btn" after the package name. Only the first
    // missing id is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
