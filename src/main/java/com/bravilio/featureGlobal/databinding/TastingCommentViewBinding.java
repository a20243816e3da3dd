/*
 * Binds the tasting_comment_view layout, which holds fourteen child views under a ConstraintLayout
 * root: text fields, images, a HeartView, a nested card and inner layouts. inflate creates the
 * hierarchy and hands its root to bind. bind looks up each child by id in a fixed order, stops at
 * the first one that is absent, and throws a NullPointerException carrying that id's resource
 * name. A returned binding therefore has every field set, and none of them changes afterwards.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.HeartView;

public final class TastingCommentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageRate;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView editComment;

  @NonNull
  public final HeartView favourite;

  @NonNull
  public final TextView outOfText;

  @NonNull
  public final TextView ownerNameDate;

  @NonNull
  public final ImageView profilePic;

  @NonNull
  public final ConstraintLayout rate;

  @NonNull
  public final ImageView rateCircle;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this id.
   */
  @NonNull
  public final View separateView;

  @NonNull
  public final MaterialCardView tastingCommentCard;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView vintage;

  private TastingCommentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView averageRate, @NonNull TextView comment, @NonNull TextView date,
      @NonNull TextView editComment, @NonNull HeartView favourite, @NonNull TextView outOfText,
      @NonNull TextView ownerNameDate, @NonNull ImageView profilePic,
      @NonNull ConstraintLayout rate, @NonNull ImageView rateCircle, @NonNull View separateView,
      @NonNull MaterialCardView tastingCommentCard, @NonNull ConstraintLayout topLayout,
      @NonNull TextView vintage) {
    this.rootView = rootView;
    this.averageRate = averageRate;
    this.comment = comment;
    this.date = date;
    this.editComment = editComment;
    this.favourite = favourite;
    this.outOfText = outOfText;
    this.ownerNameDate = ownerNameDate;
    this.profilePic = profilePic;
    this.rate = rate;
    this.rateCircle = rateCircle;
    this.separateView = separateView;
    this.tastingCommentCard = tastingCommentCard;
    this.topLayout = topLayout;
    this.vintage = vintage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TastingCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller must add getRoot() to
    // a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TastingCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only supplies layout params and the inflater
    // returns the layout root. Passing true would return the parent, which bind could not use.
    View root = inflater.inflate(R.layout.tasting_comment_view, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on the parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TastingCommentViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id still holding the missing view's id.
    int id;
    // Each step sets id before its lookup, so at a break id is always the view just searched for.
    // If comment and vintage are both absent, the block stops at comment and never checks date or
    // any later id.
    missingId: {
      id = R.id.average_rate;
      TextView averageRate = ViewBindings.findChildViewById(rootView, id);
      if (averageRate == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      TextView editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.favourite;
      HeartView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }

      id = R.id.out_of_text;
      TextView outOfText = ViewBindings.findChildViewById(rootView, id);
      if (outOfText == null) {
        break missingId;
      }

      id = R.id.owner_name_date;
      TextView ownerNameDate = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameDate == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.rate;
      ConstraintLayout rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_circle;
      ImageView rateCircle = ViewBindings.findChildViewById(rootView, id);
      if (rateCircle == null) {
        break missingId;
      }

      id = R.id.separate_view;
      // Only a null result breaks out of the block. For the typed fields, a found view of the
      // wrong class throws ClassCastException at the assignment instead of the missing-id error;
      // this one, typed View, takes any class.
      View separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      id = R.id.tasting_comment_card;
      MaterialCardView tastingCommentCard = ViewBindings.findChildViewById(rootView, id);
      if (tastingCommentCard == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vintage;
      TextView vintage = ViewBindings.findChildViewById(rootView, id);
      if (vintage == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Another root type throws ClassCastException
      // only after all fourteen children were found.
      return new TastingCommentViewBinding((ConstraintLayout) rootView, averageRate, comment, date,
          editComment, favourite, outOfText, ownerNameDate, profilePic, rate, rateCircle,
          separateView, tastingCommentCard, topLayout, vintage);
    }
    // Reached only through a break, with id naming the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
