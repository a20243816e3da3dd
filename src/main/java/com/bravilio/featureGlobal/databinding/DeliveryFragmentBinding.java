/*
 * Holds typed references to the views of the delivery_fragment layout so callers reach them
 * without repeated lookups. Either inflate overload inflates that layout and hands its root to
 * bind. bind can also be called directly on a view inflated elsewhere. bind looks up each required
 * child by id in a fixed order and passes them all to the private constructor. If any lookup comes
 * back null, bind stops at that id and throws, so a binding only exists with every field non-null.
 * The root must be a NestedScrollView, and it is exposed both through getRoot and through the
 * nestedDelivery field.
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

public final class DeliveryFragmentBinding implements ViewBinding {
  /**
   * Shares its object with nestedDelivery: bind passes the same root view for both, so getRoot()
   * == nestedDelivery holds.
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
   * Not backed by a child lookup; it is the root view itself, cast in bind, so it is the scroll
   * container for the whole layout.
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

  /**
   * Its id constant comes from ru.nikartm.support.R, not this module's R, so the layout's title
   * view must be declared with that id.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView validateDelivery;

  /**
   * Only bind calls this, after checking each argument for null. Arguments are matched by
   * position, and many share the TextView or LinearLayout type, so reordering these parameters
   * without reordering that call would still compile but attach views to the wrong fields.
   */
  private DeliveryFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView addAddress,
      @NonNull LinearLayout cartToDelivery, @NonNull ImageView closeView,
      @NonNull LinearLayout deliveryToPayment, @NonNull LinearLayout deliveryType,
      @NonNull TextView emptyMessageAddress, @NonNull TextView emptyMessageShop,
      @NonNull MaterialCardView homeType, @NonNull TextView homeTypeText,
      @NonNull LinearLayout layoutMerchantName, @NonNull ConstraintLayout layoutStepBook,
      @NonNull RelativeLayout layoutTitle, @NonNull TextView merchantName,
      @NonNull NestedScrollView nestedDelivery, @NonNull ImageView pointStepCart,
      @NonNull ImageView pointStepDelivery, @NonNull ImageView pointStepPayment,
      @NonNull TextView quantityText, @NonNull RecyclerView recyclerAddresses,
      @NonNull RecyclerView recyclerShops, @NonNull TextView saleBy,
      @NonNull MaterialCardView shopType, @NonNull TextView shopTypeText,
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView given to bind; every other field is a descendant of it, and it
    // is the view a caller adds to a container.
    return rootView;
  }

  @NonNull
  public static DeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so layout attributes on
    // the root element are dropped until the caller supplies params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeliveryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params from it; attachToRoot stays
    // false because inflate would otherwise return parent rather than the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.delivery_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child with ViewBindings.findChildViewById, which searches below
   * rootView, in field-name order; the first null ends the search. No view is modified, so bind
   * may be called on any already inflated delivery_fragment root.
   */
  @NonNull
  public static DeliveryFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leaves id set to the lookup that failed, and the only way past the throw is the
    // return at the end of this block. For example, if add_address and cart_to_delivery are found
    // but close_view is not, control reaches the throw with id == R.id.close_view, and no later
    // view is searched.
    missingId: {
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

      // The root is cast rather than searched, so a root that is not a NestedScrollView fails here
      // with ClassCastException, not with the missing-view message.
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

      id = ru.nikartm.support.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validate_delivery;
      TextView validateDelivery = ViewBindings.findChildViewById(rootView, id);
      if (validateDelivery == null) {
        break missingId;
      }

      // Reached only after all 25 lookups return non-null; rootView is passed again through
      // nestedDelivery, and the rest follow the constructor's parameter order.
      return new DeliveryFragmentBinding((NestedScrollView) rootView, addAddress, cartToDelivery,
          closeView, deliveryToPayment, deliveryType, emptyMessageAddress, emptyMessageShop,
          homeType, homeTypeText, layoutMerchantName, layoutStepBook, layoutTitle, merchantName,
          nestedDelivery, pointStepCart, pointStepDelivery, pointStepPayment, quantityText,
          recyclerAddresses, recyclerShops, saleBy, shopType, shopTypeText, showMoreShop, title,
          validateDelivery);
    }
    // getResourceName turns the failed id into its full package:id/entry name for the message; for
    // an id with no resource name it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; a layout that lacks a view fails at
    // bind time instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
