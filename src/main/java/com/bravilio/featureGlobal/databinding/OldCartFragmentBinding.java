/*
 * Gives typed, non-null access to the views of the old_cart_fragment layout, whose root must be a
 * ConstraintLayout. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by id in a fixed order and passes them all to the private constructor, so a
 * returned binding holds no null view. If an id is absent from the tree, bind reports the first
 * missing one by its resource name through a NullPointerException, and no binding is created. The
 * fields are final, so a binding keeps pointing at the same view objects for its whole life.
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

/**
 * Instances come only from bind, because the constructor is private; there is no other way to fill
 * the fields.
 */
public final class OldCartFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, already cast to ConstraintLayout, and is exposed only through
   * getRoot.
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
   * A ConstraintLayout found by id beneath the root, held apart from rootView, which bind casts
   * rather than searches for.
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

  private OldCartFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView banner,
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

  /**
   * Returns the object given to bind, or created by inflate, typed as ConstraintLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; with no parent, the root's layout_ attributes
   * produce no layout params.
   */
  @NonNull
  public static OldCartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldCartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but receiving parent still lets it build layout
    // params of the parent's kind for the root.
    View root = inflater.inflate(R.layout.old_cart_fragment, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing id throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views beneath rootView.
   * The rootView argument must itself be a ConstraintLayout, or the cast in the final return
   * throws ClassCastException, and it does so only after all lookups succeed.
   */
  @NonNull
  public static OldCartFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order only decides which id is reported when several are missing; a successful
      // bind gives the same result in any order.
      id = R.id.banner;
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

      id = R.id.constraint_layout;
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
      // findChildViewById is generic, so a view that has this id but a different class fails with
      // ClassCastException at this assignment rather than taking the missing-id path; the same
      // holds for every lookup here.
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

      // Reached only when every lookup returned non-null.
      return new OldCartFragmentBinding((ConstraintLayout) rootView, banner, bannerLegale,
          cardTotal, cartToDelivery, closeView, constraintLayout, deliveryToPayment, emptyMessage,
          ethylotestBanner, label, layoutStepBook, layoutTitle, legalElementOutCard, nestedCart,
          pointStepCart, pointStepDelivery, pointStepPayment, quantityText, recyclerMerchant,
          salesCarouselCardView, title, totalCartPrice, totalText, validateCart);
    }
    // Example: if card_total is absent, banner and banner_legale are found, id is set to
    // R.id.card_total and the break lands here. getResourceName turns that id into its
    // package:type/entry form, so the message ends in ":id/card_total".
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups after the first missing one never run, so a layout missing several ids needs one run
    // per id to reveal them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
