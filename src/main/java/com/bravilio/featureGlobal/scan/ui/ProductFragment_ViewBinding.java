/*
 * Binds the product screen's views from a supplied root into ProductFragment fields and wires ten
 * clickable views to the fragment's handler methods; unbind undoes both. Views that are only
 * clicked, and not kept by the fragment, are remembered in private source fields so unbind can
 * detach their listeners. Views with both a field and a handler are stored in both places. Only
 * the two-argument constructor exists, so the fragment has to pass in its own inflated root, and
 * unbind is a one-shot call that throws if repeated.
 */
package com.bravilio.featureGlobal.scan.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.VideoCardView;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;
import com.bravilio.featureGlobal.common.ui.customview.product.ProductInfosView;
import com.bravilio.featureGlobal.common.ui.customview.product.ProductManagerButton;
import com.bravilio.featureGlobal.common.ui.customview.sales.AddCartView;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCardView;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCarouselCardView;
import com.bravilio.featureGlobal.common.ui.customview.tasting.TastingsCommentListView;
import com.bravilio.ui.customview.DocView;
import com.bravilio.ui.customview.FoodPairingsView;
import com.bravilio.ui.customview.RatingView;
import com.bravilio.ui.customview.RegionView;
import com.bravilio.ui.customview.ShareButton;
import com.bravilio.ui.customview.TasteMacaronView;
import com.bravilio.ui.customview.TastingDescriptionView;
import com.bravilio.ui.customview.WineLoaderView;
import com.bravilio.ui.customview.WineryInfosView;

public final class ProductFragment_ViewBinding implements Unbinder {
  private ProductFragment target;

  /**
   * Each source field holds the exact View its listener was attached to. unbind needs them because
   * four of these views (seemore_text, retryFirst, retrySecond, compare) have no fragment field to
   * reach them through.
   */
  private View ratingViewSource;

  private View closeButtonSource;

  private View openAddCartSource;

  private View addCartViewSource;

  private View seeMoreLayoutSource;

  private View seeMoreViewSource;

  private View seeMoreTextSource;

  private View retryFirstSource;

  private View retrySecondSource;

  private View compareSource;

  /**
   * target is final because every anonymous listener below captures it, and that capture keeps the
   * fragment reachable from its views until unbind removes the listeners.
   */
  public ProductFragment_ViewBinding(final ProductFragment target, View source) {
    this.target = target;

    // view is reused for each clickable id: fetched once untyped, cast into the fragment field,
    // saved as the listener source and given its listener, so the field and the listener refer to
    // the same instance.
    View view;
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.layout_bottom_sheet, "field 'layoutBottomSheet'", NestedScrollView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
    target.ethylotestBanner = Utils.findRequiredViewAsType(source, R.id.ethylotest_banner, "field 'ethylotestBanner'", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.share, "field 'shareButton'", ShareButton.class);
    // The description names both the field and the method, so a missing rating_view reports both
    // uses in the thrown message.
    view = Utils.findRequiredView(source, R.id.rating_view, "field 'ratingView' and method 'onClickRating'");
    // The cast is separate from the lookup, so a wrong type yields an error naming the field, for
    // example if rating_view were not a RatingView.
    target.ratingView = Utils.castView(view, R.id.rating_view, "field 'ratingView'", RatingView.class);
    ratingViewSource = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap calls onClickRating once; doClick ignores the clicked view and just forwards the
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRating();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'onClickRetry'");
    target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", ImageView.class);
    closeButtonSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    target.bottomsheetWineDetails = Utils.findRequiredViewAsType(source, R.id.bottomsheet_winedetails, "field 'bottomsheetWineDetails'", WineDetailsView.class);
    // line is fetched as a plain View with no cast, so a view of any type with this id satisfies
    // it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.manageButtons = Utils.findRequiredViewAsType(source, R.id.manageButtons, "field 'manageButtons'", ProductManagerButton.class);
    target.salesMcv = Utils.findRequiredViewAsType(source, R.id.sales_mcv, "field 'salesMcv'", SalesCardView.class);
    view = Utils.findRequiredView(source, R.id.open_add_cart, "field 'openAddCart' and method 'onClickOpenAddCart'");
    target.openAddCart = Utils.castView(view, R.id.open_add_cart, "field 'openAddCart'", MaterialCardView.class);
    openAddCartSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenAddCart();
      }
    });
    // The vintage and price labels of the add-cart card are kept as fields only and get no click
    // handler here.
    target.millesimeAddCart = Utils.findRequiredViewAsType(source, R.id.millesime_add_cart, "field 'millesimeAddCart'", TextView.class);
    target.priceAddCart = Utils.findRequiredViewAsType(source, R.id.price_add_cart, "field 'priceAddCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_cart_view, "field 'addCartView' and method 'onClickAddCartView'");
    target.addCartView = Utils.castView(view, R.id.add_cart_view, "field 'addCartView'", AddCartView.class);
    addCartViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddCartView();
      }
    });
    // rateCommentButton is bound as a TextView field and gets no listener from this binding.
    target.rateCommentButton = Utils.findRequiredViewAsType(source, R.id.rate_comment_button, "field 'rateCommentButton'", TextView.class);
    target.wineryInfosView = Utils.findRequiredViewAsType(source, R.id.winery_infos_view, "field 'wineryInfosView'", WineryInfosView.class);
    target.notRecognizedIv = Utils.findRequiredViewAsType(source, R.id.not_recognized_iv, "field 'notRecognizedIv'", ImageView.class);
    target.tasteMacaronView = Utils.findRequiredViewAsType(source, R.id.taste_macaron_view, "field 'tasteMacaronView'", TasteMacaronView.class);
    target.productInfosView = Utils.findRequiredViewAsType(source, R.id.product_infos_view, "field 'productInfosView'", ProductInfosView.class);
    target.foodPairingsView = Utils.findRequiredViewAsType(source, R.id.food_pairings_view, "field 'foodPairingsView'", FoodPairingsView.class);
    target.tastingDescriptionView = Utils.findRequiredViewAsType(source, R.id.tasting_description_view, "field 'tastingDescriptionView'", TastingDescriptionView.class);
    target.tastingsView = Utils.findRequiredViewAsType(source, R.id.tastings_view, "field 'tastingsView'", TastingsCommentListView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retryLayout'", LinearLayout.class);
    // Three views share onClickSeeMore: see_more_layout here, and seemore_arrow and seemore_text
    // below, so a tap on any of them has the same effect. Each still needs its own source field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.see_more_layout, "field 'seeMoreLayout' and method 'onClickSeeMore'");
    target.seeMoreLayout = Utils.castView(view, R.id.see_more_layout, "field 'seeMoreLayout'", LinearLayout.class);
    seeMoreLayoutSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeMore();
      }
    });
    target.compareLayout = Utils.findRequiredViewAsType(source, R.id.compare_layout, "field 'compareLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.seemore_arrow, "field 'seeMoreView' and method 'onClickSeeMore'");
    target.seeMoreView = Utils.castView(view, R.id.seemore_arrow, "field 'seeMoreView'", ImageView.class);
    seeMoreViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeMore();
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", WineLoaderView.class);
    target.regionView = Utils.findRequiredViewAsType(source, R.id.product_region_view, "field 'regionView'", RegionView.class);
    target.docView = Utils.findRequiredViewAsType(source, R.id.product_doc_view, "field 'docView'", DocView.class);
    target.salesCarouselCardView = Utils.findRequiredViewAsType(source, R.id.sales_carousel_card_view, "field 'salesCarouselCardView'", SalesCarouselCardView.class);
    target.videoCardView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoCardView'", VideoCardView.class);
    target.warningAlcoolPlus = Utils.findRequiredViewAsType(source, R.id.warning_alcool_plus, "field 'warningAlcoolPlus'", TextView.class);
    target.warningAlcool = Utils.findRequiredViewAsType(source, R.id.warning_alcool, "field 'warningAlcool'", TextView.class);
    // From here on, views are wired for clicks only. The fragment gets no field for them, so the
    // source field is their only stored reference.
    view = Utils.findRequiredView(source, R.id.seemore_text, "method 'onClickSeeMore'");
    seeMoreTextSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeMore();
      }
    });
    // retryFirst and retrySecond both forward to onClickRetry, as closeButton above does.
    view = Utils.findRequiredView(source, R.id.retryFirst, "method 'onClickRetry'");
    retryFirstSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.retrySecond, "method 'onClickRetry'");
    retrySecondSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    // compare forwards to onClickCompare, while compare_layout, bound above, only becomes a field.
    view = Utils.findRequiredView(source, R.id.compare, "method 'onClickCompare'");
    compareSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCompare();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling this.target first means a repeated unbind hits the
    // null check and throws instead of running again.
    ProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be collected once the fragment drops its
    // layout, and any later use shows up as a null rather than a stale view.
    target.layoutBottomSheet = null;
    target.preview = null;
    target.ethylotestBanner = null;
    target.shareButton = null;
    target.ratingView = null;
    target.closeButton = null;
    target.bottomsheetWineDetails = null;
    target.line = null;
    target.manageButtons = null;
    target.salesMcv = null;
    target.openAddCart = null;
    target.millesimeAddCart = null;
    target.priceAddCart = null;
    target.addCartView = null;
    target.rateCommentButton = null;
    target.wineryInfosView = null;
    target.notRecognizedIv = null;
    target.tasteMacaronView = null;
    target.productInfosView = null;
    target.foodPairingsView = null;
    target.tastingDescriptionView = null;
    target.tastingsView = null;
    target.bottomLayout = null;
    target.retryLayout = null;
    target.seeMoreLayout = null;
    target.compareLayout = null;
    target.seeMoreView = null;
    target.loader = null;
    target.regionView = null;
    target.docView = null;
    target.salesCarouselCardView = null;
    target.videoCardView = null;
    target.warningAlcoolPlus = null;
    target.warningAlcool = null;

    // Each listener is removed before its source is dropped. The listeners capture the fragment,
    // so leaving them attached would keep it reachable from the views.
    ratingViewSource.setOnClickListener(null);
    ratingViewSource = null;
    closeButtonSource.setOnClickListener(null);
    closeButtonSource = null;
    openAddCartSource.setOnClickListener(null);
    openAddCartSource = null;
    addCartViewSource.setOnClickListener(null);
    addCartViewSource = null;
    seeMoreLayoutSource.setOnClickListener(null);
    seeMoreLayoutSource = null;
    seeMoreViewSource.setOnClickListener(null);
    seeMoreViewSource = null;
    seeMoreTextSource.setOnClickListener(null);
    seeMoreTextSource = null;
    retryFirstSource.setOnClickListener(null);
    retryFirstSource = null;
    retrySecondSource.setOnClickListener(null);
    retrySecondSource = null;
    compareSource.setOnClickListener(null);
    compareSource = null;
  }
}
