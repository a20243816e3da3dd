/*
 * Binds a view tree inflated from R.layout.product_fragment to one object with typed fields for
 * its ConstraintLayout root and twenty-one child views, among them AddCartView, MaterialCardView
 * and ShareButton widgets. Control flows from either inflate overload into bind. bind searches the
 * tree once per id and either builds the object through the private constructor or throws for the
 * first id it cannot find. Callers that already hold an inflated tree can call bind directly. The
 * references are final, so they describe the tree at bind time only.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.sales.AddCartView;
import com.bravilio.ui.customview.RatingView;
import com.bravilio.ui.customview.ShareButton;
import com.bravilio.ui.customview.WineLoaderView;

/**
 * An instance guarantees that all twenty-one fields and the root are non-null and of their
 * declared types; bind throws before construction otherwise.
 */
public final class ProductFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts the incoming view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddCartView addCartView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView compare;

  @NonNull
  public final LinearLayout compareLayout;

  @NonNull
  public final TextView compareText;

  /**
   * A child found by id, separate from rootView, since the lookup searches inside the root.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final WineLoaderView loader;

  @NonNull
  public final TextView millesimeAddCart;

  @NonNull
  public final MaterialCardView openAddCart;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final TextView priceAddCart;

  @NonNull
  public final CoordinatorLayout productView;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final ImageView retry;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final LinearLayout seeMoreLayout;

  @NonNull
  public final ImageView seemoreArrow;

  @NonNull
  public final TextView seemoreText;

  @NonNull
  public final ShareButton share;

  /**
   * Reached only from bind once every argument is known non-null. The parameter order must match
   * the argument order in bind's return statement, since several parameters share a type and a
   * swap would compile without error.
   */
  private ProductFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddCartView addCartView, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView closeButton, @NonNull ImageView compare,
      @NonNull LinearLayout compareLayout, @NonNull TextView compareText,
      @NonNull ConstraintLayout constraintLayout, @NonNull WineLoaderView loader,
      @NonNull TextView millesimeAddCart, @NonNull MaterialCardView openAddCart,
      @NonNull ImageView preview, @NonNull TextView priceAddCart,
      @NonNull CoordinatorLayout productView, @NonNull RatingView ratingView,
      @NonNull ImageView retry, @NonNull LinearLayout retryLayout, @NonNull TextView retryText,
      @NonNull LinearLayout seeMoreLayout, @NonNull ImageView seemoreArrow,
      @NonNull TextView seemoreText, @NonNull ShareButton share) {
    this.rootView = rootView;
    this.addCartView = addCartView;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.compare = compare;
    this.compareLayout = compareLayout;
    this.compareText = compareText;
    this.constraintLayout = constraintLayout;
    this.loader = loader;
    this.millesimeAddCart = millesimeAddCart;
    this.openAddCart = openAddCart;
    this.preview = preview;
    this.priceAddCart = priceAddCart;
    this.productView = productView;
    this.ratingView = ratingView;
    this.retry = retry;
    this.retryLayout = retryLayout;
    this.retryText = retryText;
    this.seeMoreLayout = seeMoreLayout;
    this.seemoreArrow = seemoreArrow;
    this.seemoreText = seemoreText;
    this.share = share;
  }

  /**
   * Returns the exact view passed to bind, not a copy; this is the view to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind requires; when attachment is requested, it is done by hand just below.
    View root = inflater.inflate(R.layout.product_fragment, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a failed lookup leaves it attached.
    return bind(root);
  }

  @NonNull
  public static ProductFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single exit for all twenty-one checks: every null result breaks
    // to the throw below with id still set to the failed lookup, while success runs to the return
    // at its end. The first missing id stops the search, so later missing ones go unreported.
    missingId: {
      id = R.id.add_cart_view;
      // The generic result is cast to AddCartView on assignment; a view with id add_cart_view of
      // some other class raises ClassCastException here rather than the missing-view error.
      AddCartView addCartView = ViewBindings.findChildViewById(rootView, id);
      if (addCartView == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.compare;
      ImageView compare = ViewBindings.findChildViewById(rootView, id);
      if (compare == null) {
        break missingId;
      }

      id = R.id.compare_layout;
      LinearLayout compareLayout = ViewBindings.findChildViewById(rootView, id);
      if (compareLayout == null) {
        break missingId;
      }

      id = R.id.compare_text;
      TextView compareText = ViewBindings.findChildViewById(rootView, id);
      if (compareText == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.loader;
      WineLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.millesime_add_cart;
      TextView millesimeAddCart = ViewBindings.findChildViewById(rootView, id);
      if (millesimeAddCart == null) {
        break missingId;
      }

      id = R.id.open_add_cart;
      // Needs a MaterialCardView or a subclass; a plain CardView under this id fails the
      // assignment cast.
      MaterialCardView openAddCart = ViewBindings.findChildViewById(rootView, id);
      if (openAddCart == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.price_add_cart;
      TextView priceAddCart = ViewBindings.findChildViewById(rootView, id);
      if (priceAddCart == null) {
        break missingId;
      }

      id = R.id.product_view;
      CoordinatorLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.rating_view;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.retry;
      ImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.retry_text;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.see_more_layout;
      LinearLayout seeMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreLayout == null) {
        break missingId;
      }

      id = R.id.seemore_arrow;
      ImageView seemoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (seemoreArrow == null) {
        break missingId;
      }

      id = R.id.seemore_text;
      TextView seemoreText = ViewBindings.findChildViewById(rootView, id);
      if (seemoreText == null) {
        break missingId;
      }

      id = R.id.share;
      // share is checked last, so its absence is reported only when all twenty other ids were
      // found.
      ShareButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // rootView is cast here, after all lookups, so a root of another class passes every id check
      // and still fails with ClassCastException.
      return new ProductFragmentBinding((ConstraintLayout) rootView, addCartView, bottomLayout,
          closeButton, compare, compareLayout, compareText, constraintLayout, loader,
          millesimeAddCart, openAddCart, preview, priceAddCart, productView, ratingView, retry,
          retryLayout, retryText, seeMoreLayout, seemoreArrow, seemoreText, share);
    }
    // Resolves the failing int id to a readable package:type/entry name for the message; for
    // example, a layout lacking price_add_cart yields text ending in id/price_add_cart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
