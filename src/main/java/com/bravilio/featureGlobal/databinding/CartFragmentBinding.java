/*
 * Gives callers typed references to the views of the cart_fragment layout, so they can use fields
 * instead of searching by id. An instance comes from inflate, which inflates the layout and passes
 * the new root to bind, or from bind called on a view that is already inflated. bind looks up
 * every required child and only then calls the private constructor, so every public field of a
 * returned binding is non-null and fixed for its lifetime. If the layout lacks any of these ids,
 * bind throws an exception naming the first missing id instead of returning a partial binding.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCarouselCardView;

public final class CartFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind gets it by casting the view it was
   * given, so a root that is not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView banner;

  @NonNull
  public final ImageView bannerLegale;

  @NonNull
  public final MaterialCardView cardTotal;

  @NonNull
  public final LinearLayout cartToDelivery;

  @NonNull
  public final ImageView closeView;

  /**
   * Found among the root's descendants, so it is a different object from rootView even though both
   * have the same type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout deliveryToPayment;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ImageView ethylotestBanner;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout layoutStepBook;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout legalElementOutCard;

  @NonNull
  public final NestedScrollView nestedCart;

  @NonNull
  public final ImageView pointStepCart;

  @NonNull
  public final ImageView pointStepDelivery;

  @NonNull
  public final ImageView pointStepPayment;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final RecyclerView recyclerMerchant;

  @NonNull
  public final SalesCarouselCardView salesCarouselCardView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalCartPrice;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView validateCart;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * arguments are stored as given, with no further checks.
   */
  private CartFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView banner,
      @NonNull ImageView bannerLegale, @NonNull MaterialCardView cardTotal,
      @NonNull LinearLayout cartToDelivery, @NonNull ImageView closeView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout deliveryToPayment,
      @NonNull TextView emptyMessage, @NonNull ImageView ethylotestBanner, @NonNull TextView label,
      @NonNull ConstraintLayout layoutStepBook, @NonNull RelativeLayout layoutTitle,
      @NonNull LinearLayout legalElementOutCard, @NonNull NestedScrollView nestedCart,
      @NonNull ImageView pointStepCart, @NonNull ImageView pointStepDelivery,
      @NonNull ImageView pointStepPayment, @NonNull TextView quantityText,
      @NonNull RecyclerView recyclerMerchant, @NonNull SalesCarouselCardView salesCarouselCardView,
      @NonNull TextView title, @NonNull TextView totalCartPrice, @NonNull TextView totalText,
      @NonNull TextView validateCart) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLegale = bannerLegale;
    this.cardTotal = cardTotal;
    this.cartToDelivery = cartToDelivery;
    this.closeView = closeView;
    this.constraintLayout = constraintLayout;
    this.deliveryToPayment = deliveryToPayment;
    this.emptyMessage = emptyMessage;
    this.ethylotestBanner = ethylotestBanner;
    this.label = label;
    this.layoutStepBook = layoutStepBook;
    this.layoutTitle = layoutTitle;
    this.legalElementOutCard = legalElementOutCard;
    this.nestedCart = nestedCart;
    this.pointStepCart = pointStepCart;
    this.pointStepDelivery = pointStepDelivery;
    this.pointStepPayment = pointStepPayment;
    this.quantityText = quantityText;
    this.recyclerMerchant = recyclerMerchant;
    this.salesCarouselCardView = salesCarouselCardView;
    this.title = title;
    this.totalCartPrice = totalCartPrice;
    this.totalText = totalText;
    this.validateCart = validateCart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout params for the root
    // from parent without attaching it. Any attachment that was asked for is done separately
    // below.
    View root = inflater.inflate(R.layout.cart_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so the lookups are the same in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static CartFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    // A break is the only way to leave this labeled block without returning, so the code after the
    // block runs only for a missing view. When several views are absent, only the first one in
    // this order is reported.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when rootView is not a ViewGroup. In that case this first check already fails and the
      // message names banner. The result takes the type of the variable it is assigned to, so a
      // view with this id but an incompatible class throws ClassCastException here.
      TextView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_legale;
      ImageView bannerLegale = ViewBindings.findChildViewById(rootView, id);
      if (bannerLegale == null) {
        break missingId;
      }

      id = R.id.card_total;
      MaterialCardView cardTotal = ViewBindings.findChildViewById(rootView, id);
      if (cardTotal == null) {
        break missingId;
      }

      id = R.id.cart_to_delivery;
      LinearLayout cartToDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cartToDelivery == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.delivery_to_payment;
      LinearLayout deliveryToPayment = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToPayment == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.ethylotest_banner;
      ImageView ethylotestBanner = ViewBindings.findChildViewById(rootView, id);
      if (ethylotestBanner == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout_step_book;
      ConstraintLayout layoutStepBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutStepBook == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.legal_element_out_card;
      LinearLayout legalElementOutCard = ViewBindings.findChildViewById(rootView, id);
      if (legalElementOutCard == null) {
        break missingId;
      }

      id = R.id.nested_cart;
      NestedScrollView nestedCart = ViewBindings.findChildViewById(rootView, id);
      if (nestedCart == null) {
        break missingId;
      }

      id = R.id.point_step_cart;
      ImageView pointStepCart = ViewBindings.findChildViewById(rootView, id);
      if (pointStepCart == null) {
        break missingId;
      }

      id = R.id.point_step_delivery;
      ImageView pointStepDelivery = ViewBindings.findChildViewById(rootView, id);
      if (pointStepDelivery == null) {
        break missingId;
      }

      id = R.id.point_step_payment;
      ImageView pointStepPayment = ViewBindings.findChildViewById(rootView, id);
      if (pointStepPayment == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.recycler_merchant;
      RecyclerView recyclerMerchant = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMerchant == null) {
        break missingId;
      }

      id = R.id.sales_carousel_card_view;
      SalesCarouselCardView salesCarouselCardView = ViewBindings.findChildViewById(rootView, id);
      if (salesCarouselCardView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_cart_price;
      TextView totalCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalCartPrice == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.validate_cart;
      TextView validateCart = ViewBindings.findChildViewById(rootView, id);
      if (validateCart == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have passed, so a root of the wrong class
      // whose children are all present throws ClassCastException rather than the missing-view
      // error.
      return new CartFragmentBinding((ConstraintLayout) rootView, banner, bannerLegale, cardTotal,
          cartToDelivery, closeView, constraintLayout, deliveryToPayment, emptyMessage,
          ethylotestBanner, label, layoutStepBook, layoutTitle, legalElementOutCard, nestedCart,
          pointStepCart, pointStepDelivery, pointStepPayment, quantityText, recyclerMerchant,
          salesCarouselCardView, title, totalCartPrice, totalText, validateCart);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so a
    // missing title gives a message ending in :id/title. It throws Resources.NotFoundException
    // itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException whose message carries that name, so
    // whoever sees it learns which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
