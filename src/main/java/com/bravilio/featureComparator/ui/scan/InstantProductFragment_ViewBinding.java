/*
 * Connects an InstantProductFragment to its inflated layout: the constructor looks up every
 * required view, writes it into a fragment field and attaches click handlers, and unbind reverses
 * both steps. Seven clickable views are also kept in private fields so unbind can detach their
 * listeners. Four of them (seemore_text, both retry buttons and compare) are never stored on the
 * fragment at all. Handlers are shared: both see-more views call onClickSeeMore, and the close
 * button plus the two retry buttons call onClickRetry.
 */
package com.bravilio.featureComparator.ui.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravilio.featureComparator.R;
import com.bravilio.featureComparator.ui.view.InstantProductManageButton;
import com.bravilio.featureComparator.ui.view.InstantWineDetailsView;
import com.bravilio.featureComparator.ui.view.TasteMacaronView;
import com.bravilio.ui.customview.DocView;
import com.bravilio.ui.customview.FoodPairingsView;
import com.bravilio.ui.customview.RatingView;
import com.bravilio.ui.customview.RegionView;
import com.bravilio.ui.customview.TastingDescriptionView;
import com.bravilio.ui.customview.VideoView;
import com.bravilio.ui.customview.WineLoaderView;
import com.bravilio.ui.customview.WineryInfosView;

public final class InstantProductFragment_ViewBinding implements Unbinder {
  private InstantProductFragment target;

  /**
   * Kept only so unbind can remove its listener; it is the same object that is also stored in
   * target.ratingView.
   */
  private View ratingClickView;

  private View closeButtonView;

  private View seeMoreArrowView;

  private View seeMoreTextView;

  /**
   * retryViewOne refers to button_retry and retryViewTwo to button_retry_two; both only call
   * onClickRetry and have no fragment field.
   */
  private View retryViewOne;

  private View compareView;

  private View retryViewTwo;

  /**
   * Lookups run top to bottom. The first missing or mistyped id throws IllegalStateException and
   * leaves the fragment fields assigned before it still set, with the later ones unset and later
   * listeners never attached.
   */
  public InstantProductFragment_ViewBinding(final InstantProductFragment target, View source) {
    this.target = target;

    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_scrollview, "field 'layoutBottomSheet'", NestedScrollView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", ImageView.class);
    target.ethylotestBanner = Utils.findRequiredViewAsType(source, R.id.ethylotest_banner, "field 'ethylotestBanner'", ImageView.class);
    // view is reused for each clickable id: it is found once, cast into the fragment field if
    // there is one, saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rating_view, "field 'ratingView' and method 'onClickRating'");
    // castView checks the found view against RatingView, so a layout that declares another class
    // for rating_view fails here rather than at first use.
    target.ratingView = Utils.castView(view, R.id.rating_view, "field 'ratingView'", RatingView.class);
    ratingClickView = view;
    // ButterKnife's debouncing listener passes one click per main-thread pass and shares its
    // enabled flag with every other such listener. A quick double tap therefore calls
    // onClickRating once, and a tap on another bound view in the same pass is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this anonymous class, so the view
        // keeps the fragment reachable until unbind removes the listener.
        target.onClickRating();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_button, "field 'closeButton' and method 'onClickRetry'");
    target.closeButton = Utils.castView(view, R.id.close_button, "field 'closeButton'", ImageView.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    target.bottomsheetWineDetails = Utils.findRequiredViewAsType(source, R.id.bottomsheet_winedetails, "field 'bottomsheetWineDetails'", InstantWineDetailsView.class);
    // line is found as a plain View, so any view class is accepted for this id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.manageButtons = Utils.findRequiredViewAsType(source, R.id.manage_buttons, "field 'manageButtons'", InstantProductManageButton.class);
    target.rateCommentButton = Utils.findRequiredViewAsType(source, R.id.rate_comment_button, "field 'rateCommentButton'", ConstraintLayout.class);
    target.wineryInfosView = Utils.findRequiredViewAsType(source, R.id.winery_infos_view, "field 'wineryInfosView'", WineryInfosView.class);
    target.notRecognizedIv = Utils.findRequiredViewAsType(source, R.id.not_recognized_iv, "field 'notRecognizedIv'", ImageView.class);
    target.tasteMacaronView = Utils.findRequiredViewAsType(source, R.id.taste_macaron_view, "field 'tasteMacaronView'", TasteMacaronView.class);
    target.productInfosView = Utils.findRequiredViewAsType(source, R.id.product_infos_view, "field 'productInfosView'", InstantProductInfosView.class);
    target.foodPairingsView = Utils.findRequiredViewAsType(source, R.id.food_pairings_view, "field 'foodPairingsView'", FoodPairingsView.class);
    target.tastingDescriptionView = Utils.findRequiredViewAsType(source, R.id.tasting_description_view, "field 'tastingDescriptionView'", TastingDescriptionView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.seemore_arrow, "field 'seeMoreView' and method 'onClickSeeMore'");
    target.seeMoreView = Utils.castView(view, R.id.seemore_arrow, "field 'seeMoreView'", ImageView.class);
    seeMoreArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeMore();
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", WineLoaderView.class);
    target.regionView = Utils.findRequiredViewAsType(source, R.id.product_region_view, "field 'regionView'", RegionView.class);
    target.docView = Utils.findRequiredViewAsType(source, R.id.product_doc_view, "field 'docView'", DocView.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_view_rl, "field 'videoLayout'", RelativeLayout.class);
    target.videoTitleView = Utils.findRequiredViewAsType(source, R.id.video_top_text, "field 'videoTitleView'", TextView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.videoSubtitle = Utils.findRequiredViewAsType(source, R.id.video_subtitle, "field 'videoSubtitle'", TextView.class);
    target.videoPoint = Utils.findRequiredViewAsType(source, R.id.video_color, "field 'videoPoint'", ImageView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.warningAlcoolPlus = Utils.findRequiredViewAsType(source, R.id.warning_alcool_plus, "field 'warningAlcoolPlus'", TextView.class);
    target.warningAlcool = Utils.findRequiredViewAsType(source, R.id.warning_alcool, "field 'warningAlcool'", TextView.class);
    // seemore_text has no fragment field; seeMoreTextView is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.seemore_text, "method 'onClickSeeMore'");
    seeMoreTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_retry, "method 'onClickRetry'");
    retryViewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_retry_two, "method 'onClickRetry'");
    retryViewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry();
      }
    });
    // The compare handler is attached last, so if any earlier lookup fails, compare never gets a
    // listener.
    view = Utils.findRequiredView(source, R.id.compare, "method 'onClickCompare'");
    compareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCompare();
      }
    });
  }

  @Override
  public void unbind() {
    InstantProductFragment target = this.target;
    // Reading and then nulling this.target before anything else makes a repeated call throw rather
    // than touch the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBottomSheet = null;
    target.preview = null;
    target.ethylotestBanner = null;
    target.ratingView = null;
    target.closeButton = null;
    target.bottomsheetWineDetails = null;
    target.line = null;
    target.manageButtons = null;
    target.rateCommentButton = null;
    target.wineryInfosView = null;
    target.notRecognizedIv = null;
    target.tasteMacaronView = null;
    target.productInfosView = null;
    target.foodPairingsView = null;
    target.tastingDescriptionView = null;
    target.bottomLayout = null;
    target.seeMoreView = null;
    target.loader = null;
    target.regionView = null;
    target.docView = null;
    target.videoLayout = null;
    target.videoTitleView = null;
    target.videoTitle = null;
    target.videoSubtitle = null;
    target.videoPoint = null;
    target.videoView = null;
    target.warningAlcoolPlus = null;
    target.warningAlcool = null;

    // Detaching listeners drops the anonymous handlers that capture target. The views are reached
    // through the saved fields because the fragment fields were nulled just above, and four of
    // these views never had a fragment field.
    ratingClickView.setOnClickListener(null);
    ratingClickView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    seeMoreArrowView.setOnClickListener(null);
    seeMoreArrowView = null;
    seeMoreTextView.setOnClickListener(null);
    seeMoreTextView = null;
    retryViewOne.setOnClickListener(null);
    retryViewOne = null;
    compareView.setOnClickListener(null);
    compareView = null;
    retryViewTwo.setOnClickListener(null);
    retryViewTwo = null;
  }
}
