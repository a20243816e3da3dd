/*
 * Finds a RecyclerView list and four header views of a SalesCarouselPortraitView under a source
 * view, stores them on the target, and nulls them on unbind. Construction must come before any use
 * of those fields, and unbind may be called at most once.
 */
package com.bravilio.featureGlobal.common.ui.customview.sales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class SalesCarouselPortraitView_ViewBinding implements Unbinder {
  private SalesCarouselPortraitView target;

  /**
   * Uses the target as its own source, so all five ids must exist among the portrait view's own
   * children.
   */
  public SalesCarouselPortraitView_ViewBinding(SalesCarouselPortraitView target) {
    this(target, target);
  }

  public SalesCarouselPortraitView_ViewBinding(SalesCarouselPortraitView target, View source) {
    this.target = target;

    target.carouselList = Utils.findRequiredViewAsType(source, R.id.carousel_list, "field 'carouselList'", RecyclerView.class);
    target.headerCard = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerCard'", ConstraintLayout.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    target.iconChevron = Utils.findRequiredViewAsType(source, R.id.icon_chevron, "field 'iconChevron'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the binding's own reference is
    // dropped.
    SalesCarouselPortraitView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carouselList = null;
    target.headerCard = null;
    target.headerImage = null;
    target.headerTitle = null;
    target.iconChevron = null;
  }
}
