/*
 * Binds the timeline carousel layout: a RelativeLayout root holding one SalesCarouselCardView.
 * inflate loads the layout and passes its root to bind. bind searches for the card view and then
 * builds the binding. The root fills both the private root field and the public salesCarouselRl
 * field.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCarouselCardView;

public final class TimelineCarouselItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SalesCarouselCardView salesCarouselCardView;

  /**
   * This field holds the same RelativeLayout object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout salesCarouselRl;

  private TimelineCarouselItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SalesCarouselCardView salesCarouselCardView, @NonNull RelativeLayout salesCarouselRl) {
    this.rootView = rootView;
    this.salesCarouselCardView = salesCarouselCardView;
    this.salesCarouselRl = salesCarouselRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineCarouselItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // The card view is the only child looked up, so a break always leaves id at
    // R.id.sales_carousel_card_view.
    missingId: {
      id = R.id.sales_carousel_card_view;
      SalesCarouselCardView salesCarouselCardView = ViewBindings.findChildViewById(rootView, id);
      if (salesCarouselCardView == null) {
        break missingId;
      }

      // The root itself fills this field with no lookup, so it can never trigger the break; a root
      // of another type throws ClassCastException here instead.
      RelativeLayout salesCarouselRl = (RelativeLayout) rootView;

      return new TimelineCarouselItemBinding((RelativeLayout) rootView, salesCarouselCardView,
          salesCarouselRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
