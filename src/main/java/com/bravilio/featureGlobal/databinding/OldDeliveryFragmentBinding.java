/*
 * Gives typed, non-null access to the views of the old_delivery_fragment layout, whose root must
 * be a NestedScrollView. Both inflate overloads end in bind, which finds the required children by
 * id in a fixed order and then calls the private constructor with them. nestedDelivery is the one
 * exception: it is not searched for, but taken from the root itself. A missing id stops bind at
 * that point with a NullPointerException naming the resource, so no partly filled binding is ever
 * returned. All fields are final and are set only in the constructor.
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

/**
 * Only bind can create instances, since the constructor is private.
 */
public final class OldDeliveryFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to NestedScrollView, and is returned by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView addAddress;

  @NonNull
  public final LinearLayout cartToDelivery;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout deliveryToPayment;

  @NonNull
  public final LinearLayout deliveryType;

  @NonNull
  public final TextView emptyMessageAddress;

  @NonNull
  public final TextView emptyMessageShop;

  @NonNull
  public final MaterialCardView homeType;

  @NonNull
  public final TextView homeTypeText;

  @NonNull
  public final LinearLayout layoutMerchantName;

  @NonNull
  public final ConstraintLayout layoutStepBook;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final TextView merchantName;

  /**
   * Always the same object as rootView, because bind assigns it by casting the root instead of
   * looking it up; changes made through either reference affect one view.
   */
  @NonNull
  public final NestedScrollView nestedDelivery;

  @NonNull
  public final ImageView pointStepCart;

  @NonNull
  public final ImageView pointStepDelivery;

  @NonNull
  public final ImageView pointStepPayment;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final RecyclerView recyclerAddresses;

  @NonNull
  public final RecyclerView recyclerShops;

  @NonNull
  public final TextView saleBy;

  @NonNull
  public final MaterialCardView shopType;

  @NonNull
  public final TextView shopTypeText;

  @NonNull
  public final TextView showMoreShop;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validateDelivery;

  /**
   * Copies each argument into its field without checks, relying on bind having rejected null views
   * already.
   */
  private OldDeliveryFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView addAddress, @NonNull LinearLayout cartToDelivery,
      @NonNull ImageView closeView, @NonNull LinearLayout deliveryToPayment,
      @NonNull LinearLayout deliveryType, @NonNull TextView emptyMessageAddress,
      @NonNull TextView emptyMessageShop, @NonNull MaterialCardView homeType,
      @NonNull TextView homeTypeText, @NonNull LinearLayout layoutMerchantName,
      @NonNull ConstraintLayout layoutStepBook, @NonNull RelativeLayout layoutTitle,
      @NonNull TextView merchantName, @NonNull NestedScrollView nestedDelivery,
      @NonNull ImageView pointStepCart, @NonNull ImageView pointStepDelivery,
      @NonNull ImageView pointStepPayment, @NonNull TextView quantityText,
      @NonNull RecyclerView recyclerAddresses, @NonNull RecyclerView recyclerShops,
      @NonNull TextView saleBy, @NonNull MaterialCardView shopType, @NonNull TextView shopTypeText,
      @NonNull TextView showMoreShop, @NonNull TextView title, @NonNull TextView validateDelivery) {
    this.rootView = rootView;
    this.addAddress = addAddress;
    this.cartToDelivery = cartToDelivery;
    this.closeView = closeView;
    this.deliveryToPayment = deliveryToPayment;
    this.deliveryType = deliveryType;
    this.emptyMessageAddress = emptyMessageAddress;
    this.emptyMessageShop = emptyMessageShop;
    this.homeType = homeType;
    this.homeTypeText = homeTypeText;
    this.layoutMerchantName = layoutMerchantName;
    this.layoutStepBook = layoutStepBook;
    this.layoutTitle = layoutTitle;
    this.merchantName = merchantName;
    this.nestedDelivery = nestedDelivery;
    this.pointStepCart = pointStepCart;
    this.pointStepDelivery = pointStepDelivery;
    this.pointStepPayment = pointStepPayment;
    this.quantityText = quantityText;
    this.recyclerAddresses = recyclerAddresses;
    this.recyclerShops = recyclerShops;
    this.saleBy = saleBy;
    this.shopType = shopType;
    this.shopTypeText = shopTypeText;
    this.showMoreShop = showMoreShop;
    this.title = title;
    this.validateDelivery = validateDelivery;
  }

  /**
   * Returns the root with its NestedScrollView type, which is also the object held in
   * nestedDelivery.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and does not attach, so the root's layout_ attributes are not turned into
   * layout params.
   */
  @NonNull
  public static OldDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldDeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, but the parent still supplies the kind of layout
    // params built for the root.
    View root = inflater.inflate(R.layout.old_delivery_fragment, parent, false);
    // The view is added by hand here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing id leaves the root already attached
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Searches beneath rootView with ViewBindings.findChildViewById, one id at a time. Unlike the
   * other fields, nestedDelivery comes from the root itself, so the root must be a
   * NestedScrollView.
   */
  @NonNull
  public static OldDeliveryFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookups decides only which absent id is reported first; it has no effect on a
      // successful bind.
      id = R.id.add_address;
      TextView addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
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

      id = R.id.delivery_to_payment;
      LinearLayout deliveryToPayment = ViewBindings.findChildViewById(rootView, id);
      if (deliveryToPayment == null) {
        break missingId;
      }

      id = R.id.delivery_type;
      LinearLayout deliveryType = ViewBindings.findChildViewById(rootView, id);
      if (deliveryType == null) {
        break missingId;
      }

      id = R.id.empty_message_address;
      TextView emptyMessageAddress = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageAddress == null) {
        break missingId;
      }

      id = R.id.empty_message_shop;
      TextView emptyMessageShop = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageShop == null) {
        break missingId;
      }

      id = R.id.home_type;
      // findChildViewById is generic; if a view with this id is of another class, the assignment
      // throws ClassCastException instead of reaching the missing-id path, and the same applies to
      // every lookup.
      MaterialCardView homeType = ViewBindings.findChildViewById(rootView, id);
      if (homeType == null) {
        break missingId;
      }

      id = R.id.home_type_text;
      TextView homeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (homeTypeText == null) {
        break missingId;
      }

      id = R.id.layout_merchant_name;
      LinearLayout layoutMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMerchantName == null) {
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

      id = R.id.merchant_name;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      // This cast cannot take the missing-id path; if the root is not a NestedScrollView, it
      // throws ClassCastException here, after the earlier lookups have succeeded and before the
      // later ones run.
      NestedScrollView nestedDelivery = (NestedScrollView) rootView;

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

      id = R.id.recycler_addresses;
      RecyclerView recyclerAddresses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAddresses == null) {
        break missingId;
      }

      id = R.id.recycler_shops;
      RecyclerView recyclerShops = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShops == null) {
        break missingId;
      }

      id = R.id.sale_by;
      TextView saleBy = ViewBindings.findChildViewById(rootView, id);
      if (saleBy == null) {
        break missingId;
      }

      id = R.id.shop_type;
      MaterialCardView shopType = ViewBindings.findChildViewById(rootView, id);
      if (shopType == null) {
        break missingId;
      }

      id = R.id.shop_type_text;
      TextView shopTypeText = ViewBindings.findChildViewById(rootView, id);
      if (shopTypeText == null) {
        break missingId;
      }

      id = R.id.show_more_shop;
      TextView showMoreShop = ViewBindings.findChildViewById(rootView, id);
      if (showMoreShop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validate_delivery;
      TextView validateDelivery = ViewBindings.findChildViewById(rootView, id);
      if (validateDelivery == null) {
        break missingId;
      }

      // The cast here repeats the one above, so the root is already known to be a
      // NestedScrollView; reached only when no lookup returned null.
      return new OldDeliveryFragmentBinding((NestedScrollView) rootView, addAddress,
          cartToDelivery, closeView, deliveryToPayment, deliveryType, emptyMessageAddress,
          emptyMessageShop, homeType, homeTypeText, layoutMerchantName, layoutStepBook, layoutTitle,
          merchantName, nestedDelivery, pointStepCart, pointStepDelivery, pointStepPayment,
          quantityText, recyclerAddresses, recyclerShops, saleBy, shopType, shopTypeText,
          showMoreShop, title, validateDelivery);
    }
    // Example: if recycler_shops is absent, id holds R.id.recycler_shops when the break lands, and
    // getResourceName gives its package:type/entry name ending in ":id/recycler_shops".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named; ids checked after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
