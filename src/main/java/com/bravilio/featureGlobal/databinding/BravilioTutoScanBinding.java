/*
 * Gives typed access to a view tree inflated from R.layout.bravilio_tuto_scan: its
 * ConstraintLayout root plus twenty child views found by id. Both inflate overloads inflate the
 * layout and pass the result to bind. bind is the only caller of the private constructor, so each
 * instance comes out of one full run of lookups. bind can also take a tree inflated elsewhere, as
 * long as that tree carries every id. Fields are final and set once, so a view swapped into the
 * tree afterwards is not seen through this object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;
import com.bravilio.featureGlobal.common.ui.customview.product.ProductManagerButton;
import com.bravilio.ui.customview.RatingView;
import com.bravilio.ui.customview.WineLoaderView;

/**
 * Typed references to R.layout.bravilio_tuto_scan. Every field is non-null: an instance exists
 * only if the root is a ConstraintLayout and all twenty lookups in bind succeed with matching view
 * types.
 */
public final class BravilioTutoScanBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; its static type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NestedScrollView bottomSheetScrollview;

  @NonNull
  public final WineDetailsView bottomsheetWinedetails;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView compare;

  @NonNull
  public final LinearLayout compareLayout;

  @NonNull
  public final TextView compareText;

  /**
   * Found by id under the root like every other field, so it is a view inside the tree, not
   * rootView itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Declared as plain View, so whatever widget carries the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final WineLoaderView loader;

  @NonNull
  public final ProductManagerButton manageButtons;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final CoordinatorLayout productView;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final ImageView retry;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final LinearLayout seeMoreLayout;

  @NonNull
  public final ImageView seemoreArrow;

  @NonNull
  public final TextView seemoreText;

  private BravilioTutoScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull NestedScrollView bottomSheetScrollview,
      @NonNull WineDetailsView bottomsheetWinedetails, @NonNull ImageView closeButton,
      @NonNull ImageView compare, @NonNull LinearLayout compareLayout,
      @NonNull TextView compareText, @NonNull ConstraintLayout constraintLayout,
      @NonNull View line, @NonNull WineLoaderView loader,
      @NonNull ProductManagerButton manageButtons, @NonNull ImageView preview,
      @NonNull CoordinatorLayout productView, @NonNull RatingView ratingView,
      @NonNull ImageView retry, @NonNull LinearLayout retryLayout, @NonNull TextView retryText,
      @NonNull LinearLayout seeMoreLayout, @NonNull ImageView seemoreArrow,
      @NonNull TextView seemoreText) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomSheetScrollview = bottomSheetScrollview;
    this.bottomsheetWinedetails = bottomsheetWinedetails;
    this.closeButton = closeButton;
    this.compare = compare;
    this.compareLayout = compareLayout;
    this.compareText = compareText;
    this.constraintLayout = constraintLayout;
    this.line = line;
    this.loader = loader;
    this.manageButtons = manageButtons;
    this.preview = preview;
    this.productView = productView;
    this.ratingView = ratingView;
    this.retry = retry;
    this.retryLayout = retryLayout;
    this.retryText = retryText;
    this.seeMoreLayout = seeMoreLayout;
    this.seemoreArrow = seemoreArrow;
    this.seemoreText = seemoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BravilioTutoScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout_ attributes on the layout's root element are not turned
    // into LayoutParams, so whoever adds the root later supplies its sizing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BravilioTutoScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because LayoutInflater would then
    // return the parent rather than the new root; the parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.bravilio_tuto_scan, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if a required view is missing the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static BravilioTutoScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so breaking out on a null leaves id naming
    // the missing view; only when all twenty succeed is the return reached. Lookups run in field
    // order and stop at the first miss, so only that one view is reported.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById is generic, so the result is cast to LinearLayout on assignment: a view
      // with this id but another class throws ClassCastException instead of taking the null
      // branch. The same holds for every lookup below.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_scrollview;
      NestedScrollView bottomSheetScrollview = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetScrollview == null) {
        break missingId;
      }

      id = R.id.bottomsheet_winedetails;
      WineDetailsView bottomsheetWinedetails = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetWinedetails == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.compare;
      ImageView compare = ViewBindings.findChildViewById(rootView, id);
      if (compare == null) {
        break missingId;
      }

      id = R.id.compare_layout;
      LinearLayout compareLayout = ViewBindings.findChildViewById(rootView, id);
      if (compareLayout == null) {
        break missingId;
      }

      id = R.id.compare_text;
      TextView compareText = ViewBindings.findChildViewById(rootView, id);
      if (compareText == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loader;
      WineLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.manage_buttons;
      ProductManagerButton manageButtons = ViewBindings.findChildViewById(rootView, id);
      if (manageButtons == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.product_view;
      CoordinatorLayout productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.rating_view;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.retry;
      ImageView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.retry_text;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = R.id.see_more_layout;
      LinearLayout seeMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreLayout == null) {
        break missingId;
      }

      id = R.id.seemore_arrow;
      ImageView seemoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (seemoreArrow == null) {
        break missingId;
      }

      id = R.id.seemore_text;
      TextView seemoreText = ViewBindings.findChildViewById(rootView, id);
      if (seemoreText == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException even when all ids are present.
      return new BravilioTutoScanBinding((ConstraintLayout) rootView, bottomLayout,
          bottomSheetScrollview, bottomsheetWinedetails, closeButton, compare, compareLayout,
          compareText, constraintLayout, line, loader, manageButtons, preview, productView,
          ratingView, retry, retryLayout, retryText, seeMoreLayout, seemoreArrow, seemoreText);
    }
    // getResourceName turns the int id into its full package:type/entry name, so a missing
    // close_button gives a message ending in id/close_button; an id unknown to these resources
    // makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
