/*
 * Binds six views of a SalesCarouselCardView, among them a ViewPager and a TabLayout, from a
 * source hierarchy into the card's fields, and clears them on unbind so the card stops holding
 * them. Each binding instance serves one target and can be unbound once.
 */
package com.bravilio.featureGlobal.common.ui.customview.sales;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;

public final class SalesCarouselCardView_ViewBinding implements Unbinder {
  private SalesCarouselCardView target;

  public SalesCarouselCardView_ViewBinding(SalesCarouselCardView target) {
    this(target, target);
  }

  /**
   * Lookups run in field order, so a missing id throws at the first absent view and leaves the
   * fields assigned before it already set on target.
   */
  public SalesCarouselCardView_ViewBinding(SalesCarouselCardView target, View source) {
    this.target = target;

    target.salesCarouselMaterialCard = Utils.findRequiredViewAsType(source, R.id.sales_carousel_material_card, "field 'salesCarouselMaterialCard'", MaterialCardView.class);
    target.gradientBorder = Utils.findRequiredViewAsType(source, R.id.gradient_border, "field 'gradientBorder'", ConstraintLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.top_text, "field 'titleView'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.color, "field 'point'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.sales_carousel_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_sales_carousel, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    SalesCarouselCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing fields means a second call throws at the check above
    // instead of clearing the fields twice.
    this.target = null;

    target.salesCarouselMaterialCard = null;
    target.gradientBorder = null;
    target.titleView = null;
    target.point = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
