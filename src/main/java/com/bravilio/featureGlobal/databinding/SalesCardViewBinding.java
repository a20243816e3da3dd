/*
 * Exposes the children of the sales_card_view layout, whose root is a MaterialCardView, as typed
 * fields. inflate builds the layout and passes its root to bind; bind walks the required IDs in
 * order, breaking to a shared error path at the first missing one so that the exception names it.
 * The salesCard field is not looked up at all: it is the root view itself, so salesCard and
 * getRoot return the same card.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.sales.PromoBandView;

public final class SalesCardViewBinding implements ViewBinding {
  /**
   * Same object as salesCard; returned by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView cartButton;

  @NonNull
  public final LinearLayout deliveryLayout;

  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final ImageView icDelivery;

  @NonNull
  public final ConstraintLayout infoSales;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLiter;

  @NonNull
  public final PromoBandView promoBandView;

  /**
   * Set from the root in bind rather than found by ID, so it has no lookup that can fail.
   */
  @NonNull
  public final MaterialCardView salesCard;

  @NonNull
  public final MaterialCardView salesCardFront;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView year;

  private SalesCardViewBinding(@NonNull MaterialCardView rootView, @NonNull ImageView cartButton,
      @NonNull LinearLayout deliveryLayout, @NonNull TextView deliveryPrice,
      @NonNull ImageView icDelivery, @NonNull ConstraintLayout infoSales, @NonNull TextView price,
      @NonNull TextView priceLiter, @NonNull PromoBandView promoBandView,
      @NonNull MaterialCardView salesCard, @NonNull MaterialCardView salesCardFront,
      @NonNull View spacer, @NonNull TextView year) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.deliveryLayout = deliveryLayout;
    this.deliveryPrice = deliveryPrice;
    this.icDelivery = icDelivery;
    this.infoSales = infoSales;
    this.price = price;
    this.priceLiter = priceLiter;
    this.promoBandView = promoBandView;
    this.salesCard = salesCard;
    this.salesCardFront = salesCardFront;
    this.spacer = spacer;
    this.year = year;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both overloads end here; when attachToParent is true the parent must be non-null, since it is
   * used directly for addView.
   */
  @NonNull
  public static SalesCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the card root instead of the
    // parent, which bind needs in order to cast it; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.sales_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesCardViewBinding bind(@NonNull View rootView) {
    // After any break, id holds the ID whose lookup returned null, which is what the thrown
    // message reports.
    int id;
    missingId: {
      id = R.id.cart_button;
      ImageView cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.delivery_layout;
      LinearLayout deliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLayout == null) {
        break missingId;
      }

      id = R.id.delivery_price;
      TextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.ic_delivery;
      ImageView icDelivery = ViewBindings.findChildViewById(rootView, id);
      if (icDelivery == null) {
        break missingId;
      }

      id = R.id.info_sales;
      ConstraintLayout infoSales = ViewBindings.findChildViewById(rootView, id);
      if (infoSales == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_liter;
      TextView priceLiter = ViewBindings.findChildViewById(rootView, id);
      if (priceLiter == null) {
        break missingId;
      }

      id = R.id.promo_band_view;
      PromoBandView promoBandView = ViewBindings.findChildViewById(rootView, id);
      if (promoBandView == null) {
        break missingId;
      }

      // The root is cast here, before sales_card_front is searched, and id is left unchanged; a
      // root that is not a card fails with ClassCastException rather than a missing-ID error.
      MaterialCardView salesCard = (MaterialCardView) rootView;

      id = R.id.sales_card_front;
      MaterialCardView salesCardFront = ViewBindings.findChildViewById(rootView, id);
      if (salesCardFront == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // rootView and salesCard receive the same object.
      return new SalesCardViewBinding((MaterialCardView) rootView, cartButton, deliveryLayout,
          deliveryPrice, icDelivery, infoSales, price, priceLiter, promoBandView, salesCard,
          salesCardFront, spacer, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
