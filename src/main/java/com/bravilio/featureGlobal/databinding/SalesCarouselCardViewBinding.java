/*
 * Holds typed references to the parts of the sales_carousel_card_view layout under a LinearLayout
 * root: top and bottom texts, a title area, a bordered card, a pager with its tab row, and an
 * image view. A binding comes from inflate, which creates the layout and passes its root to bind,
 * or from bind alone on an existing view. bind finds all eight children in a fixed order and, if
 * any is absent, throws a NullPointerException naming the first missing one; otherwise every field
 * is non-null.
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
import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.utils.WrapContentHeightViewPager;

public final class SalesCarouselCardViewBinding implements ViewBinding {
  /**
   * The inflated root itself, not found by ID; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView color;

  @NonNull
  public final ConstraintLayout gradientBorder;

  @NonNull
  public final MaterialCardView salesCarouselMaterialCard;

  @NonNull
  public final WrapContentHeightViewPager salesCarouselViewpager;

  @NonNull
  public final TabLayout tablayoutSalesCarousel;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView topText;

  private SalesCarouselCardViewBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomText,
      @NonNull ImageView color, @NonNull ConstraintLayout gradientBorder,
      @NonNull MaterialCardView salesCarouselMaterialCard,
      @NonNull WrapContentHeightViewPager salesCarouselViewpager,
      @NonNull TabLayout tablayoutSalesCarousel, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.color = color;
    this.gradientBorder = gradientBorder;
    this.salesCarouselMaterialCard = salesCarouselMaterialCard;
    this.salesCarouselViewpager = salesCarouselViewpager;
    this.tablayoutSalesCarousel = tablayoutSalesCarousel;
    this.titleLayout = titleLayout;
    this.topText = topText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesCarouselCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to the parent by addView, so parent must then be
   * non-null.
   */
  @NonNull
  public static SalesCarouselCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value, so bind can cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.sales_carousel_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesCarouselCardViewBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being searched so the code after the labeled block can name
    // whichever view was missing.
    int id;
    missingId: {
      // The order of these lookups decides which ID is reported when more than one is absent:
      // bottom_text is checked first and top_text last.
      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.gradient_border;
      ConstraintLayout gradientBorder = ViewBindings.findChildViewById(rootView, id);
      if (gradientBorder == null) {
        break missingId;
      }

      id = R.id.sales_carousel_material_card;
      MaterialCardView salesCarouselMaterialCard = ViewBindings.findChildViewById(rootView, id);
      if (salesCarouselMaterialCard == null) {
        break missingId;
      }

      id = R.id.sales_carousel_viewpager;
      WrapContentHeightViewPager salesCarouselViewpager = ViewBindings.findChildViewById(rootView, id);
      if (salesCarouselViewpager == null) {
        break missingId;
      }

      id = R.id.tablayout_sales_carousel;
      TabLayout tablayoutSalesCarousel = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutSalesCarousel == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Unchecked cast; a root of any other type throws ClassCastException.
      return new SalesCarouselCardViewBinding((LinearLayout) rootView, bottomText, color,
          gradientBorder, salesCarouselMaterialCard, salesCarouselViewpager, tablayoutSalesCarousel,
          titleLayout, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
