/*
 * Holds typed references to the views of the item_compared_products layout. The root is a
 * MaterialCardView carrying review texts, a ComparatorWineDetailsView, a delete button, four
 * food-pairing images, pairing texts and two ConstraintLayout groups. inflate builds the tree and
 * hands it to bind, which looks up thirteen child ids in a fixed order and throws on the first one
 * that is absent. cardCompared is never searched for: it is the root itself, so it and getRoot
 * return the same object. The constructor is private, so instances come only from inflate or bind.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureComparator.R;
import com.bravilio.featureComparator.ui.view.ComparatorWineDetailsView;

public final class ItemComparedProductsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView averageReview;

  /**
   * Same object as the root view, because bind assigns it from rootView instead of searching.
   * Changing its properties therefore also changes what getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardCompared;

  @NonNull
  public final ComparatorWineDetailsView comparedProductDetails;

  @NonNull
  public final ImageView deleteComparedProductButton;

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
  public final TextView noFoodpairings;

  @NonNull
  public final ConstraintLayout pairingLayout;

  @NonNull
  public final ImageView rateCircleCompared;

  @NonNull
  public final ConstraintLayout reviewLayout;

  @NonNull
  public final TextView totalReview;

  /**
   * Receives the root twice, once as rootView and once as cardCompared; both arguments are the
   * same card.
   */
  private ItemComparedProductsBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView averageReview, @NonNull MaterialCardView cardCompared,
      @NonNull ComparatorWineDetailsView comparedProductDetails,
      @NonNull ImageView deleteComparedProductButton, @NonNull ImageView foodPairingIv1,
      @NonNull ImageView foodPairingIv2, @NonNull ImageView foodPairingIv3,
      @NonNull ImageView foodPairingIv4, @NonNull TextView foodPairingsTitle,
      @NonNull TextView noFoodpairings, @NonNull ConstraintLayout pairingLayout,
      @NonNull ImageView rateCircleCompared, @NonNull ConstraintLayout reviewLayout,
      @NonNull TextView totalReview) {
    this.rootView = rootView;
    this.averageReview = averageReview;
    this.cardCompared = cardCompared;
    this.comparedProductDetails = comparedProductDetails;
    this.deleteComparedProductButton = deleteComparedProductButton;
    this.foodPairingIv1 = foodPairingIv1;
    this.foodPairingIv2 = foodPairingIv2;
    this.foodPairingIv3 = foodPairingIv3;
    this.foodPairingIv4 = foodPairingIv4;
    this.foodPairingsTitle = foodPairingsTitle;
    this.noFoodpairings = noFoodpairings;
    this.pairingLayout = pairingLayout;
    this.rateCircleCompared = rateCircleCompared;
    this.reviewLayout = reviewLayout;
    this.totalReview = totalReview;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComparedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComparedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The row is added to it below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_compared_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComparedProductsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If food_pairing_iv_2 and total_review are both
      // absent, the break happens at food_pairing_iv_2 and id keeps that value.
      id = R.id.average_review;
      TextView averageReview = ViewBindings.findChildViewById(rootView, id);
      if (averageReview == null) {
        break missingId;
      }

      // No id is recorded for this step. A root that is not a MaterialCardView therefore throws
      // ClassCastException here, not the missing-view NullPointerException.
      MaterialCardView cardCompared = (MaterialCardView) rootView;

      id = R.id.compared_product_details;
      // findChildViewById returns whatever type the assignment expects. If a different view class
      // carries this id, the failure is a ClassCastException at this line rather than a null
      // result.
      ComparatorWineDetailsView comparedProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (comparedProductDetails == null) {
        break missingId;
      }

      id = R.id.delete_compared_product_button;
      ImageView deleteComparedProductButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteComparedProductButton == null) {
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

      id = R.id.rate_circle_compared;
      ImageView rateCircleCompared = ViewBindings.findChildViewById(rootView, id);
      if (rateCircleCompared == null) {
        break missingId;
      }

      id = R.id.review_layout;
      ConstraintLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      id = R.id.total_review;
      TextView totalReview = ViewBindings.findChildViewById(rootView, id);
      if (totalReview == null) {
        break missingId;
      }

      // The root is cast a second time here; the result is the same object already held in
      // cardCompared.
      return new ItemComparedProductsBinding((MaterialCardView) rootView, averageReview,
          cardCompared, comparedProductDetails, deleteComparedProductButton, foodPairingIv1,
          foodPairingIv2, foodPairingIv3, foodPairingIv4, foodPairingsTitle, noFoodpairings,
          pairingLayout, rateCircleCompared, reviewLayout, totalReview);
    }
    // Converts the last id tried, which is the first missing one, into its resource name so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
