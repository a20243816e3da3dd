/*
 * Binds the views of the fragment_instant_product_preview layout, whose root is a
 * NestedScrollView, to typed public fields. The inflate methods create the tree and pass it to
 * bind; bind can also be called on a tree that already exists. bind first takes the root itself as
 * the bottomSheetScrollview field. It then looks up eighteen descendants by id in order, throws
 * with the resource name of the first one it cannot find, and otherwise passes them all to the
 * private constructor.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;
import com.bravilio.featureComparator.ui.scan.InstantProductInfosView;
import com.bravilio.featureComparator.ui.view.InstantProductManageButton;
import com.bravilio.featureComparator.ui.view.InstantWineDetailsView;
import com.bravilio.featureComparator.ui.view.TasteMacaronView;
import com.bravilio.ui.customview.DocView;
import com.bravilio.ui.customview.FoodPairingsView;
import com.bravilio.ui.customview.RegionView;
import com.bravilio.ui.customview.TastingDescriptionView;
import com.bravilio.ui.customview.WineryInfosView;

public final class FragmentInstantProductPreviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Not found by id: bind fills it with the root view itself, so it is present whenever binding
   * succeeds and is the same reference as getRoot().
   */
  @NonNull
  public final NestedScrollView bottomSheetScrollview;

  @NonNull
  public final InstantWineDetailsView bottomsheetWinedetails;

  @NonNull
  public final TextView downloadApp;

  @NonNull
  public final ImageView ethylotestBanner;

  @NonNull
  public final FoodPairingsView foodPairingsView;

  @NonNull
  public final ImageView icLockRate;

  /**
   * Typed as plain View, so any view that carries this id satisfies the binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final InstantProductManageButton manageButtons;

  @NonNull
  public final ImageView notRecognizedIv;

  @NonNull
  public final DocView productDocView;

  @NonNull
  public final InstantProductInfosView productInfosView;

  @NonNull
  public final RegionView productRegionView;

  @NonNull
  public final ConstraintLayout rateCommentButton;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TasteMacaronView tasteMacaronView;

  @NonNull
  public final TastingDescriptionView tastingDescriptionView;

  @NonNull
  public final TextView warningAlcool;

  @NonNull
  public final TextView warningAlcoolPlus;

  @NonNull
  public final WineryInfosView wineryInfosView;

  /**
   * Private. bind is the one path that creates instances, and it has already rejected every null
   * view before calling here.
   */
  private FragmentInstantProductPreviewBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView bottomSheetScrollview,
      @NonNull InstantWineDetailsView bottomsheetWinedetails, @NonNull TextView downloadApp,
      @NonNull ImageView ethylotestBanner, @NonNull FoodPairingsView foodPairingsView,
      @NonNull ImageView icLockRate, @NonNull View line,
      @NonNull InstantProductManageButton manageButtons, @NonNull ImageView notRecognizedIv,
      @NonNull DocView productDocView, @NonNull InstantProductInfosView productInfosView,
      @NonNull RegionView productRegionView, @NonNull ConstraintLayout rateCommentButton,
      @NonNull TextView rateText, @NonNull TasteMacaronView tasteMacaronView,
      @NonNull TastingDescriptionView tastingDescriptionView, @NonNull TextView warningAlcool,
      @NonNull TextView warningAlcoolPlus, @NonNull WineryInfosView wineryInfosView) {
    this.rootView = rootView;
    this.bottomSheetScrollview = bottomSheetScrollview;
    this.bottomsheetWinedetails = bottomsheetWinedetails;
    this.downloadApp = downloadApp;
    this.ethylotestBanner = ethylotestBanner;
    this.foodPairingsView = foodPairingsView;
    this.icLockRate = icLockRate;
    this.line = line;
    this.manageButtons = manageButtons;
    this.notRecognizedIv = notRecognizedIv;
    this.productDocView = productDocView;
    this.productInfosView = productInfosView;
    this.productRegionView = productRegionView;
    this.rateCommentButton = rateCommentButton;
    this.rateText = rateText;
    this.tasteMacaronView = tasteMacaronView;
    this.tastingDescriptionView = tastingDescriptionView;
    this.warningAlcool = warningAlcool;
    this.warningAlcoolPlus = warningAlcoolPlus;
    this.wineryInfosView = wineryInfosView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantProductPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach the result, so the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantProductPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's own root,
    // which bind needs. The parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_instant_product_preview, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantProductPreviewBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that, after a break, the message below names the view
    // that was missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a NestedScrollView fails with
      // ClassCastException before the missing-view check. The root is the scroll view itself,
      // which is why no id lookup is done for it.
      NestedScrollView bottomSheetScrollview = (NestedScrollView) rootView;

      id = R.id.bottomsheet_winedetails;
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the first in this order is reported. For example, with download_app and
      // rate_text both absent, id holds R.id.download_app at the break.
      InstantWineDetailsView bottomsheetWinedetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetWinedetails == null) {
        break missingId;
      }

      id = R.id.download_app;
      TextView downloadApp = ViewBindings.findChildViewById(rootView, id);
      if (downloadApp == null) {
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

      id = R.id.ic_lock_rate;
      ImageView icLockRate = ViewBindings.findChildViewById(rootView, id);
      if (icLockRate == null) {
        break missingId;
      }

      id = R.id.line;
      // Accepts any View subclass under this id, because both the local and the field are typed as
      // View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.manage_buttons;
      InstantProductManageButton manageButtons = ViewBindings.findChildViewById(rootView, id);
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
      InstantProductInfosView productInfosView = ViewBindings.findChildViewById(rootView, id);
      if (productInfosView == null) {
        break missingId;
      }

      id = R.id.product_region_view;
      RegionView productRegionView = ViewBindings.findChildViewById(rootView, id);
      if (productRegionView == null) {
        break missingId;
      }

      id = R.id.rate_comment_button;
      ConstraintLayout rateCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (rateCommentButton == null) {
        break missingId;
      }

      id = R.id.rate_text;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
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

      // Reached only after all eighteen lookups returned views. rootView is cast again here and is
      // the same object already held as bottomSheetScrollview.
      return new FragmentInstantProductPreviewBinding((NestedScrollView) rootView,
          bottomSheetScrollview, bottomsheetWinedetails, downloadApp, ethylotestBanner,
          foodPairingsView, icLockRate, line, manageButtons, notRecognizedIv, productDocView,
          productInfosView, productRegionView, rateCommentButton, rateText, tasteMacaronView,
          tastingDescriptionView, warningAlcool, warningAlcoolPlus, wineryInfosView);
    }
    // getResourceName turns the failing id into its full resource name for the message. The
    // exception is a NullPointerException, so a caller catching that type also catches a layout
    // that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
