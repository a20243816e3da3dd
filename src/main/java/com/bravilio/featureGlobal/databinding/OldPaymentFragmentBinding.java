/*
 * Holds typed references to the views of the old_payment_fragment layout, whose root must be a
 * NestedScrollView. Callers either use one of the two inflate overloads, both of which end in
 * bind, or call bind directly on a tree inflated elsewhere. bind looks up each required child by
 * resource id in a fixed order and calls the constructor only after every lookup has succeeded.
 * The first failed lookup stops the process with an exception naming the missing id. Every field
 * is final and set once, so an instance stays tied to the one view tree it was bound to.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.BraviLioTextView;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind calls it only after all null checks have passed.
 */
public final class OldPaymentFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot. It is the same object held in nestedPayment,
   * because bind stores the cast root in both places.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView billingAddressTitle;

  @NonNull
  public final MaterialCardView billingCard;

  @NonNull
  public final TextView billingChangeAddress;

  @NonNull
  public final TextView billingCityAddress;

  @NonNull
  public final TextView billingEmpty;

  @NonNull
  public final TextView billingNameAddress;

  @NonNull
  public final TextView billingRecipient;

  @NonNull
  public final TextView billingStreetAddress;

  @NonNull
  public final MaterialCardView cardPrice;

  @NonNull
  public final LinearLayout cartToDelivery;

  @NonNull
  public final BraviLioTextView cgvLink;

  @NonNull
  public final CheckBox checkboxCgv;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView deliveryAddressTitle;

  @NonNull
  public final TextView deliveryAddressType;

  @NonNull
  public final MaterialCardView deliveryCard;

  @NonNull
  public final TextView deliveryCityAddress;

  @NonNull
  public final TextView deliveryNameAddress;

  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final TextView deliveryRecipient;

  @NonNull
  public final TextView deliveryStreetAddress;

  @NonNull
  public final LinearLayout deliveryToPayment;

  @NonNull
  public final ImageView ethylotestBanner;

  @NonNull
  public final TextView labelDeliveryPrice;

  @NonNull
  public final TextView labelSubTotal;

  @NonNull
  public final ConstraintLayout layoutStepBook;

  @NonNull
  public final RelativeLayout layoutTitle;

  /**
   * This is not a child lookup: bind fills it from the root view itself, so it is identical to
   * rootView and no id search is made for it.
   */
  @NonNull
  public final NestedScrollView nestedPayment;

  @NonNull
  public final ImageView pointStepCart;

  @NonNull
  public final ImageView pointStepDelivery;

  @NonNull
  public final ImageView pointStepPayment;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView subTotal;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView validatePayment;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null. It only stores each argument in the field of the same name.
   */
  private OldPaymentFragmentBinding(@NonNull NestedScrollView rootView, @NonNull ImageView banner,
      @NonNull TextView billingAddressTitle, @NonNull MaterialCardView billingCard,
      @NonNull TextView billingChangeAddress, @NonNull TextView billingCityAddress,
      @NonNull TextView billingEmpty, @NonNull TextView billingNameAddress,
      @NonNull TextView billingRecipient, @NonNull TextView billingStreetAddress,
      @NonNull MaterialCardView cardPrice, @NonNull LinearLayout cartToDelivery,
      @NonNull BraviLioTextView cgvLink, @NonNull CheckBox checkboxCgv,
      @NonNull ImageView closeView, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView deliveryAddressTitle, @NonNull TextView deliveryAddressType,
      @NonNull MaterialCardView deliveryCard, @NonNull TextView deliveryCityAddress,
      @NonNull TextView deliveryNameAddress, @NonNull TextView deliveryPrice,
      @NonNull TextView deliveryRecipient, @NonNull TextView deliveryStreetAddress,
      @NonNull LinearLayout deliveryToPayment, @NonNull ImageView ethylotestBanner,
      @NonNull TextView labelDeliveryPrice, @NonNull TextView labelSubTotal,
      @NonNull ConstraintLayout layoutStepBook, @NonNull RelativeLayout layoutTitle,
      @NonNull NestedScrollView nestedPayment, @NonNull ImageView pointStepCart,
      @NonNull ImageView pointStepDelivery, @NonNull ImageView pointStepPayment,
      @NonNull TextView quantityText, @NonNull TextView subTotal, @NonNull TextView title,
      @NonNull TextView totalPrice, @NonNull TextView totalText,
      @NonNull TextView validatePayment) {
    this.rootView = rootView;
    this.banner = banner;
    this.billingAddressTitle = billingAddressTitle;
    this.billingCard = billingCard;
    this.billingChangeAddress = billingChangeAddress;
    this.billingCityAddress = billingCityAddress;
    this.billingEmpty = billingEmpty;
    this.billingNameAddress = billingNameAddress;
    this.billingRecipient = billingRecipient;
    this.billingStreetAddress = billingStreetAddress;
    this.cardPrice = cardPrice;
    this.cartToDelivery = cartToDelivery;
    this.cgvLink = cgvLink;
    this.checkboxCgv = checkboxCgv;
    this.closeView = closeView;
    this.constraintLayout = constraintLayout;
    this.deliveryAddressTitle = deliveryAddressTitle;
    this.deliveryAddressType = deliveryAddressType;
    this.deliveryCard = deliveryCard;
    this.deliveryCityAddress = deliveryCityAddress;
    this.deliveryNameAddress = deliveryNameAddress;
    this.deliveryPrice = deliveryPrice;
    this.deliveryRecipient = deliveryRecipient;
    this.deliveryStreetAddress = deliveryStreetAddress;
    this.deliveryToPayment = deliveryToPayment;
    this.ethylotestBanner = ethylotestBanner;
    this.labelDeliveryPrice = labelDeliveryPrice;
    this.labelSubTotal = labelSubTotal;
    this.layoutStepBook = layoutStepBook;
    this.layoutTitle = layoutTitle;
    this.nestedPayment = nestedPayment;
    this.pointStepCart = pointStepCart;
    this.pointStepDelivery = pointStepDelivery;
    this.pointStepPayment = pointStepPayment;
    this.quantityText = quantityText;
    this.subTotal = subTotal;
    this.title = title;
    this.totalPrice = totalPrice;
    this.totalText = totalText;
    this.validatePayment = validatePayment;
  }

  /**
   * Returns the NestedScrollView root, narrowing ViewBinding's View return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attaching, so LayoutInflater builds
   * no layout params for the root from a container.
   */
  @NonNull
  public static OldPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates old_payment_fragment and binds the result. The parent is given to LayoutInflater only
   * so the root's layout params can be generated from it; any attaching is done afterwards by
   * hand.
   */
  @NonNull
  public static OldPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent. bind needs that root to cast and to search under.
    View root = inflater.inflate(R.layout.old_payment_fragment, parent, false);
    // addView is called on parent without a null check, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  /**
   * Binds an already inflated tree. Each child is found with ViewBindings.findChildViewById, which
   * searches only below rootView. Its generic result is assigned to a typed local, so a view of
   * the wrong class at an id fails with ClassCastException at that assignment rather than yielding
   * null.
   */
  @NonNull
  public static OldPaymentFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and the code after the block can report it.
    int id;
    // Each check below leaves this block at the first null, and the lookups run in field-name
    // order. If both billing_card and title are absent, the exception names billing_card and title
    // is never searched.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.billing_address_title;
      TextView billingAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (billingAddressTitle == null) {
        break missingId;
      }

      id = R.id.billing_card;
      MaterialCardView billingCard = ViewBindings.findChildViewById(rootView, id);
      if (billingCard == null) {
        break missingId;
      }

      id = R.id.billing_change_address;
      TextView billingChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingChangeAddress == null) {
        break missingId;
      }

      id = R.id.billing_city_address;
      TextView billingCityAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingCityAddress == null) {
        break missingId;
      }

      id = R.id.billing_empty;
      TextView billingEmpty = ViewBindings.findChildViewById(rootView, id);
      if (billingEmpty == null) {
        break missingId;
      }

      id = R.id.billing_name_address;
      TextView billingNameAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingNameAddress == null) {
        break missingId;
      }

      id = R.id.billing_recipient;
      TextView billingRecipient = ViewBindings.findChildViewById(rootView, id);
      if (billingRecipient == null) {
        break missingId;
      }

      id = R.id.billing_street_address;
      TextView billingStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingStreetAddress == null) {
        break missingId;
      }

      id = R.id.card_price;
      MaterialCardView cardPrice = ViewBindings.findChildViewById(rootView, id);
      if (cardPrice == null) {
        break missingId;
      }

      id = R.id.cart_to_delivery;
      LinearLayout cartToDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cartToDelivery == null) {
        break missingId;
      }

      id = R.id.cgv_link;
      // The local is typed as the project's BraviLioTextView, not TextView, so the layout must
      // place that custom class at cgv_link or this assignment throws ClassCastException.
      BraviLioTextView cgvLink = ViewBindings.findChildViewById(rootView, id);
      if (cgvLink == null) {
        break missingId;
      }

      id = R.id.checkbox_cgv;
      CheckBox checkboxCgv = ViewBindings.findChildViewById(rootView, id);
      if (checkboxCgv == null) {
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

      id = R.id.delivery_address_title;
      TextView deliveryAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressTitle == null) {
        break missingId;
      }

      id = R.id.delivery_address_type;
      TextView deliveryAddressType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddressType == null) {
        break missingId;
      }

      id = R.id.delivery_card;
      MaterialCardView deliveryCard = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCard == null) {
        break missingId;
      }

      id = R.id.delivery_city_address;
      TextView deliveryCityAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCityAddress == null) {
        break missingId;
      }

      id = R.id.delivery_name_address;
      TextView deliveryNameAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryNameAddress == null) {
        break missingId;
      }

      id = R.id.delivery_price;
      TextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.delivery_recipient;
      TextView deliveryRecipient = ViewBindings.findChildViewById(rootView, id);
      if (deliveryRecipient == null) {
        break missingId;
      }

      id = R.id.delivery_street_address;
      TextView deliveryStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStreetAddress == null) {
        break missingId;
      }

      id = R.id.delivery_to_payment;
      LinearLayout deliveryToPayment = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToPayment == null) {
        break missingId;
      }

      id = R.id.ethylotest_banner;
      ImageView ethylotestBanner = ViewBindings.findChildViewById(rootView, id);
      if (ethylotestBanner == null) {
        break missingId;
      }

      id = R.id.label_delivery_price;
      TextView labelDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.label_sub_total;
      TextView labelSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelSubTotal == null) {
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

      // The root is cast instead of searched because findChildViewById looks only among
      // descendants. A root that is not a NestedScrollView throws ClassCastException here, after
      // all earlier lookups have already passed.
      NestedScrollView nestedPayment = (NestedScrollView) rootView;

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

      id = R.id.sub_total;
      TextView subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.validate_payment;
      TextView validatePayment = ViewBindings.findChildViewById(rootView, id);
      if (validatePayment == null) {
        break missingId;
      }

      // Reached only when no check broke out, so every argument is non-null. The root is passed
      // twice, as rootView and again as nestedPayment.
      return new OldPaymentFragmentBinding((NestedScrollView) rootView, banner,
          billingAddressTitle, billingCard, billingChangeAddress, billingCityAddress,
          billingEmpty, billingNameAddress, billingRecipient, billingStreetAddress, cardPrice,
          cartToDelivery, cgvLink, checkboxCgv, closeView, constraintLayout,
          deliveryAddressTitle, deliveryAddressType, deliveryCard, deliveryCityAddress,
          deliveryNameAddress, deliveryPrice, deliveryRecipient, deliveryStreetAddress,
          deliveryToPayment, ethylotestBanner, labelDeliveryPrice, labelSubTotal, layoutStepBook,
          layoutTitle, nestedPayment, pointStepCart, pointStepDelivery, pointStepPayment,
          quantityText, subTotal, title, totalPrice, totalText, validatePayment);
    }
    // Runs only after a break. getResourceName turns the stored int into the package:type/entry
    // form so the message shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a binding with a null field; a partially filled instance
    // is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
