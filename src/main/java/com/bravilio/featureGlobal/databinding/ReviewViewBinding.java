/*
 * Wraps the review_view layout so callers reach its thirteen named child views through typed final
 * fields instead of repeated lookups. A binding comes from either inflate overload, both of which
 * end in bind, or from calling bind directly on a view that is already inflated. bind resolves
 * every required child in a fixed order and stops at the first that is absent, throwing with that
 * view's resource name, so a returned binding never holds a null field. The outer card is kept
 * apart from the public rootView field, which is a ConstraintLayout found inside it.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.profile.AvatarUserAffinity;

public final class ReviewViewBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; it is a different object from the public
   * rootView field.
   */
  @NonNull
  private final MaterialCardView rootCardView;

  @NonNull
  public final TextView belowName;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nameInfosLayout;

  @NonNull
  public final AvatarUserAffinity profilePic;

  @NonNull
  public final ImageView rating;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView responseComment;

  @NonNull
  public final TextView responseDate;

  @NonNull
  public final FlexboxLayout responseHeader;

  @NonNull
  public final TextView responseTitle;

  @NonNull
  public final MaterialCardView reviewResponseView;

  /**
   * A descendant with ID root_view, not the binding's root; use getRoot for the outer card.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ReviewViewBinding(@NonNull MaterialCardView rootCardView, @NonNull TextView belowName,
      @NonNull TextView comment, @NonNull TextView name, @NonNull LinearLayout nameInfosLayout,
      @NonNull AvatarUserAffinity profilePic, @NonNull ImageView rating,
      @NonNull TextView ratingText, @NonNull TextView responseComment,
      @NonNull TextView responseDate, @NonNull FlexboxLayout responseHeader,
      @NonNull TextView responseTitle, @NonNull MaterialCardView reviewResponseView,
      @NonNull ConstraintLayout rootView) {
    this.rootCardView = rootCardView;
    this.belowName = belowName;
    this.comment = comment;
    this.name = name;
    this.nameInfosLayout = nameInfosLayout;
    this.profilePic = profilePic;
    this.rating = rating;
    this.ratingText = ratingText;
    this.responseComment = responseComment;
    this.responseDate = responseDate;
    this.responseHeader = responseHeader;
    this.responseTitle = responseTitle;
    this.reviewResponseView = reviewResponseView;
    this.rootView = rootView;
  }

  /**
   * Returns the outer card rather than the rootView field, so code that attaches this layout
   * somewhere must use this method.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCardView;
  }

  @NonNull
  public static ReviewViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below so that bind always receives the layout's own root rather than the
    // parent. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.review_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still names the view that was not found,
    // which the error path after the block uses.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the exception reports
      // only the first of them, below_name before comment and so on.
      id = R.id.below_name;
      TextView belowName = ViewBindings.findChildViewById(rootView, id);
      if (belowName == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_infos_layout;
      LinearLayout nameInfosLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameInfosLayout == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      AvatarUserAffinity profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.rating;
      ImageView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.response_comment;
      TextView responseComment = ViewBindings.findChildViewById(rootView, id);
      if (responseComment == null) {
        break missingId;
      }

      id = R.id.response_date;
      TextView responseDate = ViewBindings.findChildViewById(rootView, id);
      if (responseDate == null) {
        break missingId;
      }

      id = R.id.response_header;
      FlexboxLayout responseHeader = ViewBindings.findChildViewById(rootView, id);
      if (responseHeader == null) {
        break missingId;
      }

      id = R.id.response_title;
      TextView responseTitle = ViewBindings.findChildViewById(rootView, id);
      if (responseTitle == null) {
        break missingId;
      }

      id = R.id.review_response_view;
      MaterialCardView reviewResponseView = ViewBindings.findChildViewById(rootView, id);
      if (reviewResponseView == null) {
        break missingId;
      }

      id = R.id.root_view;
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a MaterialCardView; any other root type throws
      // ClassCastException here rather than a missing-ID error.
      return new ReviewViewBinding((MaterialCardView) rootView, belowName, comment, name,
          nameInfosLayout, profilePic, rating, ratingText, responseComment, responseDate,
          responseHeader, responseTitle, reviewResponseView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
