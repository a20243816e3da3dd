/*
 * Binds a nested SalesCardView and four TextViews of a SalesCarouselView from a source hierarchy
 * and clears them on unbind. Only the carousel's fields are set; the card's inner views are not
 * touched here. Unbind throws IllegalStateException when called a second time.
 */
package com.bravilio.featureGlobal.common.ui.customview.sales;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class SalesCarouselView_ViewBinding implements Unbinder {
  private SalesCarouselView target;

  public SalesCarouselView_ViewBinding(SalesCarouselView target) {
    this(target, target);
  }

  public SalesCarouselView_ViewBinding(SalesCarouselView target, View source) {
    this.target = target;

    target.salesCardView = Utils.findRequiredViewAsType(source, R.id.sales_card_view, "field 'salesCardView'", SalesCardView.class);
    target.colorTextView = Utils.findRequiredViewAsType(source, R.id.wine_color_tv, "field 'colorTextView'", TextView.class);
    // The title id comes from the ru.nikartm.support R class rather than this module's R; the
    // lookup matches whatever view under source carries that integer id.
    target.titleTextView = Utils.findRequiredViewAsType(source, ru.nikartm.support.R.id.title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitleTextView'", TextView.class);
    target.subtitleGrayTextView = Utils.findRequiredViewAsType(source, R.id.subtitle_gray, "field 'subtitleGrayTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesCarouselView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salesCardView = null;
    target.colorTextView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.subtitleGrayTextView = null;
  }
}
