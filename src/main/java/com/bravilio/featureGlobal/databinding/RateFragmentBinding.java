/*
 * Holds typed references to the views of the rate_fragment layout, whose root is a
 * CoordinatorLayout; among them are the app's HeartView, RatingSeekBar, TopFloatingInformationView
 * and WineDetailsView. The inflate overloads build the tree and hand its root to bind. bind
 * resolves nineteen views by id in a fixed order and throws, naming the first missing one, if any
 * lookup fails. The root is stored twice, privately as rootView_, which getRoot returns, and
 * publicly as the rootView field; bind sets both to the same object.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.HeartView;
import com.bravilio.featureGlobal.common.ui.customview.RatingSeekBar;
import com.bravilio.featureGlobal.common.ui.customview.TopFloatingInformationView;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;

public final class RateFragmentBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this name apart from the public rootView field; this is the
   * value getRoot returns.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView commentHeader;

  /**
   * Typed as EditText, so callers can edit its text through this field, unlike millesimeTextfield,
   * which is a plain TextView.
   */
  @NonNull
  public final EditText commentTextfield;

  @NonNull
  public final TextView counter;

  @NonNull
  public final HeartView heartView;

  @NonNull
  public final TextView millesimeHeader;

  @NonNull
  public final TextView millesimeTextfield;

  @NonNull
  public final ConstraintLayout noBlock;

  @NonNull
  public final TextView noBlockSubtitle;

  @NonNull
  public final TextView noBlockTitle;

  @NonNull
  public final TextView optionalLabel;

  @NonNull
  public final RatingSeekBar ratingSeekbar;

  /**
   * Public alias for the root. bind fills it by casting the root, not by a child lookup, so
   * rootView and getRoot() always refer to one object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout topBlock;

  /**
   * topButton is a Button while bottomButton is a TextView, so code that handles both through one
   * type can use only TextView members.
   */
  @NonNull
  public final Button topButton;

  @NonNull
  public final TopFloatingInformationView topFloatingView;

  @NonNull
  public final WineDetailsView wineDetails;

  @NonNull
  public final ConstraintLayout withBlock;

  @NonNull
  public final TextView withBlockTitle;

  /**
   * The parameter order, with rootView_ first and rootView fifteenth, must match the call in bind,
   * where both receive the same object.
   */
  private RateFragmentBinding(@NonNull CoordinatorLayout rootView_, @NonNull TextView bottomButton,
      @NonNull ImageView closeView, @NonNull TextView commentHeader,
      @NonNull EditText commentTextfield, @NonNull TextView counter, @NonNull HeartView heartView,
      @NonNull TextView millesimeHeader, @NonNull TextView millesimeTextfield,
      @NonNull ConstraintLayout noBlock, @NonNull TextView noBlockSubtitle,
      @NonNull TextView noBlockTitle, @NonNull TextView optionalLabel,
      @NonNull RatingSeekBar ratingSeekbar, @NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout topBlock, @NonNull Button topButton,
      @NonNull TopFloatingInformationView topFloatingView, @NonNull WineDetailsView wineDetails,
      @NonNull ConstraintLayout withBlock, @NonNull TextView withBlockTitle) {
    this.rootView_ = rootView_;
    this.bottomButton = bottomButton;
    this.closeView = closeView;
    this.commentHeader = commentHeader;
    this.commentTextfield = commentTextfield;
    this.counter = counter;
    this.heartView = heartView;
    this.millesimeHeader = millesimeHeader;
    this.millesimeTextfield = millesimeTextfield;
    this.noBlock = noBlock;
    this.noBlockSubtitle = noBlockSubtitle;
    this.noBlockTitle = noBlockTitle;
    this.optionalLabel = optionalLabel;
    this.ratingSeekbar = ratingSeekbar;
    this.rootView = rootView;
    this.topBlock = topBlock;
    this.topButton = topButton;
    this.topFloatingView = topFloatingView;
    this.wineDetails = wineDetails;
    this.withBlock = withBlock;
    this.withBlockTitle = withBlockTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_button;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.comment_header;
      TextView commentHeader = ViewBindings.findChildViewById(rootView, id);
      if (commentHeader == null) {
        break missingId;
      }

      id = R.id.comment_textfield;
      EditText commentTextfield = ViewBindings.findChildViewById(rootView, id);
      if (commentTextfield == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.heart_view;
      HeartView heartView = ViewBindings.findChildViewById(rootView, id);
      if (heartView == null) {
        break missingId;
      }

      id = R.id.millesime_header;
      TextView millesimeHeader = ViewBindings.findChildViewById(rootView, id);
      if (millesimeHeader == null) {
        break missingId;
      }

      id = R.id.millesime_textfield;
      TextView millesimeTextfield = ViewBindings.findChildViewById(rootView, id);
      if (millesimeTextfield == null) {
        break missingId;
      }

      id = R.id.no_block;
      ConstraintLayout noBlock = ViewBindings.findChildViewById(rootView, id);
      if (noBlock == null) {
        break missingId;
      }

      id = R.id.no_block_subtitle;
      TextView noBlockSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (noBlockSubtitle == null) {
        break missingId;
      }

      id = R.id.no_block_title;
      TextView noBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (noBlockTitle == null) {
        break missingId;
      }

      id = R.id.optional_label;
      TextView optionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (optionalLabel == null) {
        break missingId;
      }

      id = R.id.rating_seekbar;
      RatingSeekBar ratingSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (ratingSeekbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it is the root itself and not a child. A
      // root of another type fails here with ClassCastException, but only after the first thirteen
      // lookups have succeeded; a missing view earlier in the order is reported first.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      id = R.id.top_block;
      ConstraintLayout topBlock = ViewBindings.findChildViewById(rootView, id);
      if (topBlock == null) {
        break missingId;
      }

      id = R.id.top_button;
      Button topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.top_floating_view;
      TopFloatingInformationView topFloatingView = ViewBindings.findChildViewById(rootView, id);
      if (topFloatingView == null) {
        break missingId;
      }

      id = R.id.wine_details;
      WineDetailsView wineDetails = ViewBindings.findChildViewById(rootView, id);
      if (wineDetails == null) {
        break missingId;
      }

      id = R.id.with_block;
      ConstraintLayout withBlock = ViewBindings.findChildViewById(rootView, id);
      if (withBlock == null) {
        break missingId;
      }

      id = R.id.with_block_title;
      TextView withBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (withBlockTitle == null) {
        break missingId;
      }

      // This cast repeats the one into root; both yield the same reference, passed as the first
      // and fifteenth arguments.
      return new RateFragmentBinding((CoordinatorLayout) rootView, bottomButton, closeView,
          commentHeader, commentTextfield, counter, heartView, millesimeHeader, millesimeTextfield,
          noBlock, noBlockSubtitle, noBlockTitle, optionalLabel, ratingSeekbar, root, topBlock,
          topButton, topFloatingView, wineDetails, withBlock, withBlockTitle);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
