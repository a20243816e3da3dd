/*
 * Wraps one merchant_shipping_item row: a ConstraintLayout root with two TextViews for a shipping
 * option's name and price. The inflate overloads build the tree and pass it to bind, which finds
 * both text views or throws with the resource name of the first one missing.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class MerchantShippingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView shippingName;

  @NonNull
  public final TextView shippingPrice;

  private MerchantShippingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView shippingName, @NonNull TextView shippingPrice) {
    this.rootView = rootView;
    this.shippingName = shippingName;
    this.shippingPrice = shippingPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantShippingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantShippingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the explicit check below does the adding; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.merchant_shipping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * shipping_name is checked before shipping_price, so if both are absent the message names
   * shipping_name.
   */
  @NonNull
  public static MerchantShippingItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.shipping_name;
      TextView shippingName = ViewBindings.findChildViewById(rootView, id);
      if (shippingName == null) {
        break missingId;
      }

      id = R.id.shipping_price;
      TextView shippingPrice = ViewBindings.findChildViewById(rootView, id);
      if (shippingPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different top-level element fails here with
      // ClassCastException.
      return new MerchantShippingItemBinding((ConstraintLayout) rootView, shippingName,
          shippingPrice);
    }
    // The id left over from the failed lookup is converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
