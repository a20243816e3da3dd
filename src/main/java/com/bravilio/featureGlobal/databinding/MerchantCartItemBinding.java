/*
 * Wraps one merchant_cart_item row, exposing its root LinearLayout and twenty-one descendant views
 * as final typed fields. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up every field in a fixed order, builds the instance through the private constructor, or
 * throws naming the first id it could not find. Callers fill the text, image and card views
 * through these fields; the binding holds no data and sets no listeners.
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

public final class MerchantCartItemBinding implements ViewBinding {
  /**
   * Top-level view of merchant_cart_item, returned by getRoot; every public field below is a
   * descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appelationNameTv;

  @NonNull
  public final TextView capacity;

  @NonNull
  public final MaterialCardView cardDetails;

  @NonNull
  public final TextView countryNameTv;

  @NonNull
  public final ImageView deleteItem;

  @NonNull
  public final TextView editItem;

  @NonNull
  public final LinearLayout editItemLayout;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final TextView nbImage;

  @NonNull
  public final TextView priceItem;

  @NonNull
  public final TextView pricePerLiter;

  @NonNull
  public final PromoBandView promoBandView;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView sweetnessTv;

  @NonNull
  public final TextView totalLabel;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView wineColorTv;

  @NonNull
  public final TextView wineNameTv;

  @NonNull
  public final ImageView winePicture;

  @NonNull
  public final TextView wineryNameTv;

  @NonNull
  public final TextView year;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null and below the root.
   */
  private MerchantCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appelationNameTv, @NonNull TextView capacity,
      @NonNull MaterialCardView cardDetails, @NonNull TextView countryNameTv,
      @NonNull ImageView deleteItem, @NonNull TextView editItem,
      @NonNull LinearLayout editItemLayout, @NonNull ConstraintLayout layoutDetails,
      @NonNull TextView nbImage, @NonNull TextView priceItem, @NonNull TextView pricePerLiter,
      @NonNull PromoBandView promoBandView, @NonNull TextView quantity,
      @NonNull TextView sweetnessTv, @NonNull TextView totalLabel, @NonNull TextView totalPrice,
      @NonNull TextView wineColorTv, @NonNull TextView wineNameTv, @NonNull ImageView winePicture,
      @NonNull TextView wineryNameTv, @NonNull TextView year) {
    this.rootView = rootView;
    this.appelationNameTv = appelationNameTv;
    this.capacity = capacity;
    this.cardDetails = cardDetails;
    this.countryNameTv = countryNameTv;
    this.deleteItem = deleteItem;
    this.editItem = editItem;
    this.editItemLayout = editItemLayout;
    this.layoutDetails = layoutDetails;
    this.nbImage = nbImage;
    this.priceItem = priceItem;
    this.pricePerLiter = pricePerLiter;
    this.promoBandView = promoBandView;
    this.quantity = quantity;
    this.sweetnessTv = sweetnessTv;
    this.totalLabel = totalLabel;
    this.totalPrice = totalPrice;
    this.wineColorTv = wineColorTv;
    this.wineNameTv = wineNameTv;
    this.winePicture = winePicture;
    this.wineryNameTv = wineryNameTv;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater resolve the root's layout
    // params from that container while leaving the adding to the step below.
    View root = inflater.inflate(R.layout.merchant_cart_item, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and it calls addView on parent directly, so a
      // null parent is not allowed in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in declaration order and stops at the first absent one. For example, if
   * appelation_name_tv and capacity are found but card_details is not, id still holds
   * R.id.card_details when the block is left, and the message names card_details.
   */
  @NonNull
  public static MerchantCartItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Leaving this labeled block early is the only way to reach the error code below; reaching the
    // return inside it means all twenty-one lookups succeeded.
    missingId: {
      id = R.id.appelation_name_tv;
      // findChildViewById searches only the root's descendants, never the root itself; a root that
      // is not a ViewGroup yields null, so binding fails here on the first id.
      TextView appelationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appelationNameTv == null) {
        break missingId;
      }

      id = R.id.capacity;
      TextView capacity = ViewBindings.findChildViewById(rootView, id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.card_details;
      // The generic result is cast to the declared type on assignment, so a view that has this id
      // but a different class raises ClassCastException instead of the missing-view error.
      MaterialCardView cardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardDetails == null) {
        break missingId;
      }

      id = R.id.country_name_tv;
      TextView countryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (countryNameTv == null) {
        break missingId;
      }

      id = R.id.delete_item;
      ImageView deleteItem = ViewBindings.findChildViewById(rootView, id);
      if (deleteItem == null) {
        break missingId;
      }

      id = R.id.edit_item;
      TextView editItem = ViewBindings.findChildViewById(rootView, id);
      if (editItem == null) {
        break missingId;
      }

      id = R.id.edit_item_layout;
      LinearLayout editItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (editItemLayout == null) {
        break missingId;
      }

      id = R.id.layout_details;
      ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.nb_image;
      TextView nbImage = ViewBindings.findChildViewById(rootView, id);
      if (nbImage == null) {
        break missingId;
      }

      id = R.id.price_item;
      TextView priceItem = ViewBindings.findChildViewById(rootView, id);
      if (priceItem == null) {
        break missingId;
      }

      id = R.id.price_per_liter;
      TextView pricePerLiter = ViewBindings.findChildViewById(rootView, id);
      if (pricePerLiter == null) {
        break missingId;
      }

      id = R.id.promo_band_view;
      PromoBandView promoBandView = ViewBindings.findChildViewById(rootView, id);
      if (promoBandView == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.sweetness_tv;
      TextView sweetnessTv = ViewBindings.findChildViewById(rootView, id);
      if (sweetnessTv == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.wine_color_tv;
      TextView wineColorTv = ViewBindings.findChildViewById(rootView, id);
      if (wineColorTv == null) {
        break missingId;
      }

      id = R.id.wine_name_tv;
      TextView wineNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wineNameTv == null) {
        break missingId;
      }

      id = R.id.wine_picture;
      ImageView winePicture = ViewBindings.findChildViewById(rootView, id);
      if (winePicture == null) {
        break missingId;
      }

      id = R.id.winery_name_tv;
      TextView wineryNameTv = ViewBindings.findChildViewById(rootView, id);
      if (wineryNameTv == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws. Many arguments are TextViews, so the
      // order must match the constructor's parameter order exactly: a swap would still compile but
      // bind the wrong views.
      return new MerchantCartItemBinding((LinearLayout) rootView, appelationNameTv, capacity,
          cardDetails, countryNameTv, deleteItem, editItem, editItemLayout, layoutDetails, nbImage,
          priceItem, pricePerLiter, promoBandView, quantity, sweetnessTv, totalLabel, totalPrice,
          wineColorTv, wineNameTv, winePicture, wineryNameTv, year);
    }
    // getResourceName turns the saved numeric id into its full package:type/entry name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
