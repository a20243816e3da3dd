/*
 * Wraps one merchant_item layout: a ConstraintLayout root holding a merchant-name row, a title and
 * two RecyclerViews, one named for cart items and one for shipping. The inflate overloads build
 * the tree and pass it to bind, which resolves the five views in order or throws naming the first
 * missing id. The binding does not configure the lists; callers attach their own adapters and
 * layout managers through the public fields.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class MerchantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutMerchantName;

  @NonNull
  public final TextView merchantName;

  /**
   * Two separate RecyclerViews are exposed; each needs its own adapter from the caller.
   */
  @NonNull
  public final RecyclerView recyclerMerchantCartItems;

  @NonNull
  public final RecyclerView recyclerMerchantShipping;

  @NonNull
  public final TextView title;

  private MerchantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutMerchantName, @NonNull TextView merchantName,
      @NonNull RecyclerView recyclerMerchantCartItems,
      @NonNull RecyclerView recyclerMerchantShipping, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutMerchantName = layoutMerchantName;
    this.merchantName = merchantName;
    this.recyclerMerchantCartItems = recyclerMerchantCartItems;
    this.recyclerMerchantShipping = recyclerMerchantShipping;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that adding the root is handled only by the explicit check
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.merchant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if layout_merchant_name and merchant_name are present but
   * recycler_merchant_cart_items is missing, the block breaks with that id and the lookups for
   * shipping and title never run.
   */
  @NonNull
  public static MerchantItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.layout_merchant_name;
      LinearLayout layoutMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (layoutMerchantName == null) {
        break missingId;
      }

      id = R.id.merchant_name;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.recycler_merchant_cart_items;
      RecyclerView recyclerMerchantCartItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMerchantCartItems == null) {
        break missingId;
      }

      id = R.id.recycler_merchant_shipping;
      RecyclerView recyclerMerchantShipping = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMerchantShipping == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level element is not a ConstraintLayout.
      return new MerchantItemBinding((ConstraintLayout) rootView, layoutMerchantName, merchantName,
          recyclerMerchantCartItems, recyclerMerchantShipping, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
