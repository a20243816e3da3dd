/*
 * Binds the tasting_profile_item layout: a MaterialCardView root with a comment TextView, a date
 * TextView, a HeartView, a ReviewNoteView and a WineDetailsView. inflate produces the card and
 * passes it to bind. bind finds each child by id, stores the root in both the root and rootView
 * fields, and throws a NullPointerException naming the first id that is missing.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.HeartView;
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView;
import com.bravilio.featureGlobal.common.ui.customview.product.ReviewNoteView;

public final class TastingProfileItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final HeartView heartView;

  @NonNull
  public final ReviewNoteView reviewNoteView;

  /**
   * Holds the same card as the private root field returned by getRoot().
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final WineDetailsView tastingWineDetails;

  private TastingProfileItemBinding(@NonNull MaterialCardView root, @NonNull TextView comment,
      @NonNull TextView dateTv, @NonNull HeartView heartView,
      @NonNull ReviewNoteView reviewNoteView, @NonNull MaterialCardView rootView,
      @NonNull WineDetailsView tastingWineDetails) {
    this.root = root;
    this.comment = comment;
    this.dateTv = dateTv;
    this.heartView = heartView;
    this.reviewNoteView = reviewNoteView;
    this.rootView = rootView;
    this.tastingWineDetails = tastingWineDetails;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static TastingProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TastingProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the card itself, not the parent, is returned and bound.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tasting_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TastingProfileItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id still holding the missing view's id.
    int id;
    // The lookup order fixes which id is reported: comment, date_tv, heart_view, review_note_view,
    // then tasting_wine_details. With both heart_view and tasting_wine_details absent, the message
    // names heart_view.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.heart_view;
      HeartView heartView = ViewBindings.findChildViewById(rootView, id);
      if (heartView == null) {
        break missingId;
      }

      id = R.id.review_note_view;
      ReviewNoteView reviewNoteView = ViewBindings.findChildViewById(rootView, id);
      if (reviewNoteView == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a MaterialCardView throws
      // ClassCastException only after the first four children are found, and before
      // tasting_wine_details is checked.
      MaterialCardView rootView1 = (MaterialCardView) rootView;

      id = R.id.tasting_wine_details;
      WineDetailsView tastingWineDetails = ViewBindings.findChildViewById(rootView, id);
      if (tastingWineDetails == null) {
        break missingId;
      }

      return new TastingProfileItemBinding((MaterialCardView) rootView, comment, dateTv, heartView,
          reviewNoteView, rootView1, tastingWineDetails);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
