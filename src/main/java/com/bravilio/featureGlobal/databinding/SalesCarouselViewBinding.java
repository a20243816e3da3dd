/*
 * Holds typed references to the views of the sales_carousel_view layout, so callers reach each
 * view without doing their own lookups. Either inflate overload creates the layout and hands its
 * root to bind, or a caller passes an existing root straight to bind. bind resolves each child by
 * id in a fixed order and only then builds the instance through the private constructor. If any
 * child is absent, no instance is made, and a NullPointerException names the first id that could
 * not be found. The root must be a ConstraintLayout, and it is exposed both through getRoot and
 * through the salesCarouselLayout field.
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
import com.bravilio.featureGlobal.common.ui.customview.product.ReviewNoteView;

public final class SalesCarouselViewBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; after bind it is the very same object as
   * salesCarouselLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView addToCartCard;

  @NonNull
  public final ImageView backgroundPromo;

  @NonNull
  public final ConstraintLayout biv;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceOriginal;

  @NonNull
  public final LinearLayout priceOriginalLayout;

  @NonNull
  public final TextView pricePerLiter;

  @NonNull
  public final MaterialCardView promoLabelCard;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final TextView promoValue;

  @NonNull
  public final ReviewNoteView reviewNoteView;

  /**
   * Not found by id like the other fields: bind stores the root view itself here, so this never
   * refers to a child of the root.
   */
  @NonNull
  public final ConstraintLayout salesCarouselLayout;

  @NonNull
  public final ConstraintLayout salesLayout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView subtitleGray;

  @NonNull
  public final TextView sweetnessTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView wineColorTv;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null before calling it.
   */
  private SalesCarouselViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView addToCartCard, @NonNull ImageView backgroundPromo,
      @NonNull ConstraintLayout biv, @NonNull ConstraintLayout detailsLayout,
      @NonNull ImageView preview, @NonNull ConstraintLayout previewLayout, @NonNull TextView price,
      @NonNull TextView priceOriginal, @NonNull LinearLayout priceOriginalLayout,
      @NonNull TextView pricePerLiter, @NonNull MaterialCardView promoLabelCard,
      @NonNull TextView promoTitle, @NonNull TextView promoValue,
      @NonNull ReviewNoteView reviewNoteView, @NonNull ConstraintLayout salesCarouselLayout,
      @NonNull ConstraintLayout salesLayout, @NonNull TextView subtitle,
      @NonNull TextView subtitleGray, @NonNull TextView sweetnessTv, @NonNull TextView title,
      @NonNull LinearLayout topLayout, @NonNull TextView wineColorTv) {
    this.rootView = rootView;
    this.addToCartCard = addToCartCard;
    this.backgroundPromo = backgroundPromo;
    this.biv = biv;
    this.detailsLayout = detailsLayout;
    this.preview = preview;
    this.previewLayout = previewLayout;
    this.price = price;
    this.priceOriginal = priceOriginal;
    this.priceOriginalLayout = priceOriginalLayout;
    this.pricePerLiter = pricePerLiter;
    this.promoLabelCard = promoLabelCard;
    this.promoTitle = promoTitle;
    this.promoValue = promoValue;
    this.reviewNoteView = reviewNoteView;
    this.salesCarouselLayout = salesCarouselLayout;
    this.salesLayout = salesLayout;
    this.subtitle = subtitle;
    this.subtitleGray = subtitleGray;
    this.sweetnessTv = sweetnessTv;
    this.title = title;
    this.topLayout = topLayout;
    this.wineColorTv = wineColorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesCarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesCarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: a non-null parent only supplies layout params for the
    // root, and attaching is done by addView below, because an attaching inflate would return the
    // parent rather than the layout's own root that bind needs.
    View root = inflater.inflate(R.layout.sales_carousel_view, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a child is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static SalesCarouselViewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that failed; for
    // example, if price is absent the block exits with id equal to R.id.price and the lookups
    // after it are never tried.
    missingId: {
      id = R.id.add_to_cart_card;
      MaterialCardView addToCartCard = ViewBindings.findChildViewById(rootView, id);
      if (addToCartCard == null) {
        break missingId;
      }

      id = R.id.background_promo;
      ImageView backgroundPromo = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPromo == null) {
        break missingId;
      }

      id = R.id.biv;
      ConstraintLayout biv = ViewBindings.findChildViewById(rootView, id);
      if (biv == null) {
        break missingId;
      }

      id = R.id.details_layout;
      ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_original;
      TextView priceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (priceOriginal == null) {
        break missingId;
      }

      id = R.id.price_original_layout;
      LinearLayout priceOriginalLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceOriginalLayout == null) {
        break missingId;
      }

      id = R.id.price_per_liter;
      TextView pricePerLiter = ViewBindings.findChildViewById(rootView, id);
      if (pricePerLiter == null) {
        break missingId;
      }

      id = R.id.promo_label_card;
      MaterialCardView promoLabelCard = ViewBindings.findChildViewById(rootView, id);
      if (promoLabelCard == null) {
        break missingId;
      }

      id = R.id.promo_title;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.promo_value;
      TextView promoValue = ViewBindings.findChildViewById(rootView, id);
      if (promoValue == null) {
        break missingId;
      }

      id = R.id.review_note_view;
      ReviewNoteView reviewNoteView = ViewBindings.findChildViewById(rootView, id);
      if (reviewNoteView == null) {
        break missingId;
      }

      // This cast comes after the review_note_view lookup, so a missing earlier child is reported
      // before a root of the wrong type fails with ClassCastException.
      ConstraintLayout salesCarouselLayout = (ConstraintLayout) rootView;

      id = R.id.sales_layout;
      ConstraintLayout salesLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_gray;
      TextView subtitleGray = ViewBindings.findChildViewById(rootView, id);
      if (subtitleGray == null) {
        break missingId;
      }

      id = R.id.sweetness_tv;
      TextView sweetnessTv = ViewBindings.findChildViewById(rootView, id);
      if (sweetnessTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.wine_color_tv;
      TextView wineColorTv = ViewBindings.findChildViewById(rootView, id);
      if (wineColorTv == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again here for the
      // rootView field, so rootView and salesCarouselLayout end up as the same object.
      return new SalesCarouselViewBinding((ConstraintLayout) rootView, addToCartCard,
          backgroundPromo, biv, detailsLayout, preview, previewLayout, price, priceOriginal,
          priceOriginalLayout, pricePerLiter, promoLabelCard, promoTitle, promoValue, reviewNoteView,
          salesCarouselLayout, salesLayout, subtitle, subtitleGray, sweetnessTv, title, topLayout,
          wineColorTv);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so the message shows a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, means callers never receive an instance with some
    // views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
