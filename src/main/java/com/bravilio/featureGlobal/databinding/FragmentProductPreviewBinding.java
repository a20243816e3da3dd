/*
 * Gives typed access to the views of the fragment_product_preview layout, whose root is a
 * NestedScrollView. Either inflate overload inflates that layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up nineteen required descendants by id in a fixed order
 * and passes them, with the root, to the private constructor. If any lookup returns null, bind
 * throws a NullPointerException naming the first missing id instead of returning a partly filled
 * object. Every field is final, so an instance never changes after bind returns, and the root
 * reference also fills bottomSheetScrollview.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.VideoCardView;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;
import com.bravilio.featureGlobal.common.ui.customview.product.ProductInfosView;
import com.bravilio.featureGlobal.common.ui.customview.product.ProductManagerButton;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCardView;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCarouselCardView;
import com.bravilio.featureGlobal.common.ui.customview.tasting.TastingsCommentListView;
import com.bravilio.ui.customview.DocView;
import com.bravilio.ui.customview.FoodPairingsView;
import com.bravilio.ui.customview.RegionView;
import com.bravilio.ui.customview.TasteMacaronView;
import com.bravilio.ui.customview.TastingDescriptionView;
import com.bravilio.ui.customview.WineryInfosView;

public final class FragmentProductPreviewBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns, so a caller that inflated without attaching can
   * place it in a view hierarchy.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not a separate child: bind casts the root itself to fill this field, so it is the same object
   * as getRoot().
   */
  @NonNull
  public final NestedScrollView bottomSheetScrollview;

  @NonNull
  public final WineDetailsView bottomsheetWinedetails;

  @NonNull
  public final ImageView ethylotestBanner;

  @NonNull
  public final FoodPairingsView foodPairingsView;

  /**
   * Typed only as View, so the lookup in bind accepts a view of any class that carries R.id.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProductManagerButton manageButtons;

  @NonNull
  public final ImageView notRecognizedIv;

  @NonNull
  public final DocView productDocView;

  @NonNull
  public final ProductInfosView productInfosView;

  @NonNull
  public final RegionView productRegionView;

  @NonNull
  public final TextView rateCommentButton;

  @NonNull
  public final SalesCarouselCardView salesCarouselCardView;

  @NonNull
  public final SalesCardView salesMcv;

  @NonNull
  public final TasteMacaronView tasteMacaronView;

  @NonNull
  public final TastingDescriptionView tastingDescriptionView;

  @NonNull
  public final TastingsCommentListView tastingsView;

  @NonNull
  public final VideoCardView videoView;

  @NonNull
  public final TextView warningAlcool;

  @NonNull
  public final TextView warningAlcoolPlus;

  @NonNull
  public final WineryInfosView wineryInfosView;

  /**
   * Private so instances come only from bind, which has already checked each looked-up child for
   * null; the constructor just stores the references.
   */
  private FragmentProductPreviewBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheetScrollview,
      @NonNull WineDetailsView bottomsheetWinedetails, @NonNull ImageView ethylotestBanner,
      @NonNull FoodPairingsView foodPairingsView, @NonNull View line,
      @NonNull ProductManagerButton manageButtons, @NonNull ImageView notRecognizedIv,
      @NonNull DocView productDocView, @NonNull ProductInfosView productInfosView,
      @NonNull RegionView productRegionView, @NonNull TextView rateCommentButton,
      @NonNull SalesCarouselCardView salesCarouselCardView, @NonNull SalesCardView salesMcv,
      @NonNull TasteMacaronView tasteMacaronView,
      @NonNull TastingDescriptionView tastingDescriptionView,
      @NonNull TastingsCommentListView tastingsView, @NonNull VideoCardView videoView,
      @NonNull TextView warningAlcool, @NonNull TextView warningAlcoolPlus,
      @NonNull WineryInfosView wineryInfosView) {
    this.rootView = rootView;
    this.bottomSheetScrollview = bottomSheetScrollview;
    this.bottomsheetWinedetails = bottomsheetWinedetails;
    this.ethylotestBanner = ethylotestBanner;
    this.foodPairingsView = foodPairingsView;
    this.line = line;
    this.manageButtons = manageButtons;
    this.notRecognizedIv = notRecognizedIv;
    this.productDocView = productDocView;
    this.productInfosView = productInfosView;
    this.productRegionView = productRegionView;
    this.rateCommentButton = rateCommentButton;
    this.salesCarouselCardView = salesCarouselCardView;
    this.salesMcv = salesMcv;
    this.tasteMacaronView = tasteMacaronView;
    this.tastingDescriptionView = tastingDescriptionView;
    this.tastingsView = tastingsView;
    this.videoView = videoView;
    this.warningAlcool = warningAlcool;
    this.warningAlcoolPlus = warningAlcoolPlus;
    this.wineryInfosView = wineryInfosView;
  }

  /**
   * Satisfies ViewBinding with the narrower NestedScrollView return type, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the inflater has no parent to create LayoutParams
   * from the root element's layout_ attributes, and the returned root is detached.
   */
  @NonNull
  public static FragmentProductPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater still uses parent to build the root's
    // LayoutParams but returns the root itself rather than parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_product_preview, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws with the root already added
    // to parent.
    return bind(root);
  }

  /**
   * Can wrap a root that was inflated elsewhere; rootView must be a NestedScrollView and every
   * looked-up child must lie beneath it.
   */
  @NonNull
  public static FragmentProductPreviewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a NestedScrollView fails with
      // ClassCastException rather than with the missing-id error.
      NestedScrollView bottomSheetScrollview = (NestedScrollView) rootView;
      // id is assigned before every lookup so that, on a break, it holds the id that failed; for
      // example, if R.id.line is absent, the three earlier lookups succeed, id equals R.id.line at
      // the break, and the message ends in that id's resource name, of the form package:id/line.
      id = R.id.bottomsheet_winedetails;
      // findChildViewById searches the descendants of rootView and returns the view as the
      // declared type; a view with this id but another class fails the implicit cast with
      // ClassCastException and never reaches the null branch.
      WineDetailsView bottomsheetWinedetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetWinedetails == null) {
        break missingId;
      }
      id = R.id.ethylotest_banner;
      ImageView ethylotestBanner = ViewBindings.findChildViewById(rootView, id);
      if (ethylotestBanner == null) {
        break missingId;
      }
      id = R.id.food_pairings_view;
      FoodPairingsView foodPairingsView = ViewBindings.findChildViewById(rootView, id);
      if (foodPairingsView == null) {
        break missingId;
      }
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      id = R.id.manage_buttons;
      ProductManagerButton manageButtons = ViewBindings.findChildViewById(rootView, id);
      if (manageButtons == null) {
        break missingId;
      }
      id = R.id.not_recognized_iv;
      ImageView notRecognizedIv = ViewBindings.findChildViewById(rootView, id);
      if (notRecognizedIv == null) {
        break missingId;
      }
      id = R.id.product_doc_view;
      DocView productDocView = ViewBindings.findChildViewById(rootView, id);
      if (productDocView == null) {
        break missingId;
      }
      id = R.id.product_infos_view;
      ProductInfosView productInfosView = ViewBindings.findChildViewById(rootView, id);
      if (productInfosView == null) {
        break missingId;
      }
      id = R.id.product_region_view;
      RegionView productRegionView = ViewBindings.findChildViewById(rootView, id);
      if (productRegionView == null) {
        break missingId;
      }
      id = R.id.rate_comment_button;
      TextView rateCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (rateCommentButton == null) {
        break missingId;
      }
      id = R.id.sales_carousel_card_view;
      SalesCarouselCardView salesCarouselCardView = ViewBindings.findChildViewById(rootView, id);
      if (salesCarouselCardView == null) {
        break missingId;
      }
      id = R.id.sales_mcv;
      SalesCardView salesMcv = ViewBindings.findChildViewById(rootView, id);
      if (salesMcv == null) {
        break missingId;
      }
      id = R.id.taste_macaron_view;
      TasteMacaronView tasteMacaronView = ViewBindings.findChildViewById(rootView, id);
      if (tasteMacaronView == null) {
        break missingId;
      }
      id = R.id.tasting_description_view;
      TastingDescriptionView tastingDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (tastingDescriptionView == null) {
        break missingId;
      }
      id = R.id.tastings_view;
      TastingsCommentListView tastingsView = ViewBindings.findChildViewById(rootView, id);
      if (tastingsView == null) {
        break missingId;
      }
      id = R.id.video_view;
      VideoCardView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.warning_alcool;
      TextView warningAlcool = ViewBindings.findChildViewById(rootView, id);
      if (warningAlcool == null) {
        break missingId;
      }
      id = R.id.warning_alcool_plus;
      TextView warningAlcoolPlus = ViewBindings.findChildViewById(rootView, id);
      if (warningAlcoolPlus == null) {
        break missingId;
      }
      id = R.id.winery_infos_view;
      WineryInfosView wineryInfosView = ViewBindings.findChildViewById(rootView, id);
      if (wineryInfosView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as bottomSheetScrollview, because both fields
      // refer to the layout's root.
      return new FragmentProductPreviewBinding((NestedScrollView) rootView, bottomSheetScrollview,
          bottomsheetWinedetails, ethylotestBanner, foodPairingsView, line, manageButtons,
          notRecognizedIv, productDocView, productInfosView, productRegionView, rateCommentButton,
          salesCarouselCardView, salesMcv, tasteMacaronView, tastingDescriptionView, tastingsView,
          videoView, warningAlcool, warningAlcoolPlus, wineryInfosView);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
