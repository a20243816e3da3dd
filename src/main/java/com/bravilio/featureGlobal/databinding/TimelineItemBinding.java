/*
 * Binds the main timeline card layout, a MaterialCardView root, to eleven typed child views. Among
 * them are text fields, an image, contact views, a gradient border container, a sales card, a
 * rating view and a wine details view. inflate loads the layout and passes its root to bind. bind
 * looks up each child in a fixed order. It builds the binding only when every one is present, and
 * otherwise throws naming the first id not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;
import com.bravilio.featureGlobal.common.ui.customview.profile.ContactView;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCardView;
import com.bravilio.ui.customview.RatingView;

/**
 * All child fields are public and final, so callers read the views directly and cannot reassign
 * them.
 */
public final class TimelineItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView color;

  @NonNull
  public final TextView commentView;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final ContactView contactView;

  @NonNull
  public final ConstraintLayout gradientBorder;

  @NonNull
  public final SalesCardView salesMcv;

  @NonNull
  public final ImageView timelinePicture;

  @NonNull
  public final RatingView timelineRatingView;

  @NonNull
  public final WineDetailsView timelineWinedetails;

  @NonNull
  public final TextView topText;

  /**
   * The arguments must keep the order bind passes them in, since several neighbouring parameters
   * share a type, such as the three TextViews. A swap would still compile but would store the
   * wrong view in a field.
   */
  private TimelineItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView bottomText,
      @NonNull ImageView color, @NonNull TextView commentView,
      @NonNull LinearLayout contactLayout, @NonNull ContactView contactView,
      @NonNull ConstraintLayout gradientBorder, @NonNull SalesCardView salesMcv,
      @NonNull ImageView timelinePicture, @NonNull RatingView timelineRatingView,
      @NonNull WineDetailsView timelineWinedetails, @NonNull TextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.color = color;
    this.commentView = commentView;
    this.contactLayout = contactLayout;
    this.contactView = contactView;
    this.gradientBorder = gradientBorder;
    this.salesMcv = salesMcv;
    this.timelinePicture = timelinePicture;
    this.timelineRatingView = timelineRatingView;
    this.timelineWinedetails = timelineWinedetails;
    this.topText = topText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card itself rather than the parent, which bind
    // casts; the parent, if given, only supplies layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.timeline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimelineItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // For example, if the first six children are present but sales_mcv is missing, the break
    // happens with id = R.id.sales_mcv; the four later ids (timeline_picture through top_text) are
    // never searched.
    missingId: {
      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.comment_view;
      TextView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      // findChildViewById returns whatever view has the id, and the assignment casts it. A view
      // with this id that is not a LinearLayout throws ClassCastException instead of reaching the
      // missing-id path.
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.contact_view;
      ContactView contactView = ViewBindings.findChildViewById(rootView, id);
      if (contactView == null) {
        break missingId;
      }

      id = R.id.gradient_border;
      ConstraintLayout gradientBorder = ViewBindings.findChildViewById(rootView, id);
      if (gradientBorder == null) {
        break missingId;
      }

      id = R.id.sales_mcv;
      SalesCardView salesMcv = ViewBindings.findChildViewById(rootView, id);
      if (salesMcv == null) {
        break missingId;
      }

      id = R.id.timeline_picture;
      ImageView timelinePicture = ViewBindings.findChildViewById(rootView, id);
      if (timelinePicture == null) {
        break missingId;
      }

      id = R.id.timeline_rating_view;
      // RatingView comes from com.bravilio.ui.customview rather than this feature package, as the
      // import shows; the lookup is the same either way.
      RatingView timelineRatingView = ViewBindings.findChildViewById(rootView, id);
      if (timelineRatingView == null) {
        break missingId;
      }

      id = R.id.timeline_winedetails;
      WineDetailsView timelineWinedetails = ViewBindings.findChildViewById(rootView, id);
      if (timelineWinedetails == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast throws ClassCastException after all
      // eleven lookups have succeeded.
      return new TimelineItemBinding((MaterialCardView) rootView, bottomText, color, commentView,
          contactLayout, contactView, gradientBorder, salesMcv, timelinePicture, timelineRatingView,
          timelineWinedetails, topText);
    }
    // This is reached only through a break, so id holds the first child id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
