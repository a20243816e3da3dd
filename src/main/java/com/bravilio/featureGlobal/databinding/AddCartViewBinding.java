/*
 * Binds the add_cart_view layout, exposing its eight named children as final fields next to the
 * ConstraintLayout root: two images, three text views, a guideline, a card and a plain View. Both
 * inflate overloads end in bind. bind looks up each child by id in a fixed order and stops at the
 * first one that is absent, so it never builds a partial binding. The binding only holds
 * references and changes none of the views.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class AddCartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCartCircle;

  @NonNull
  public final ImageView averageRate;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView millesime;

  @NonNull
  public final MaterialCardView numberRatingsTv;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLiter;

  @NonNull
  public final View separateView;

  private AddCartViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addCartCircle,
      @NonNull ImageView averageRate, @NonNull Guideline guideline, @NonNull TextView millesime,
      @NonNull MaterialCardView numberRatingsTv, @NonNull TextView price,
      @NonNull TextView priceLiter, @NonNull View separateView) {
    this.rootView = rootView;
    this.addCartCircle = addCartCircle;
    this.averageRate = averageRate;
    this.guideline = guideline;
    this.millesime = millesime;
    this.numberRatingsTv = numberRatingsTv;
    this.price = price;
    this.priceLiter = priceLiter;
    this.separateView = separateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to turn the root's layout attributes into
    // LayoutParams, and the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater because inflate with attach set to
    // true returns the parent instead of the layout root. bind must receive the root itself.
    View root = inflater.inflate(R.layout.add_cart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCartViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error.
    int id;
    // Lookups run in constructor-parameter order. If two views are missing, the error names only
    // the first one checked, so a missing add_cart_circle is reported before a missing price.
    missingId: {
      id = R.id.add_cart_circle;
      ImageView addCartCircle = ViewBindings.findChildViewById(rootView, id);
      if (addCartCircle == null) {
        break missingId;
      }

      id = R.id.average_rate;
      ImageView averageRate = ViewBindings.findChildViewById(rootView, id);
      if (averageRate == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.millesime;
      TextView millesime = ViewBindings.findChildViewById(rootView, id);
      if (millesime == null) {
        break missingId;
      }

      id = R.id.number_ratings_tv;
      MaterialCardView numberRatingsTv = ViewBindings.findChildViewById(rootView, id);
      if (numberRatingsTv == null) {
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

      id = R.id.separate_view;
      View separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      // The two ImageViews and the three TextViews could each be swapped among themselves without
      // a compile error, so the argument order must match the constructor exactly.
      return new AddCartViewBinding((ConstraintLayout) rootView, addCartCircle, averageRate,
          guideline, millesime, numberRatingsTv, price, priceLiter, separateView);
    }
    // The id kept from the last assignment before the break is turned into its package-qualified
    // resource name, so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
