/*
 * Holds typed references to the views of the rating_view layout, so callers reach them as fields
 * instead of looking them up by id. Callers either inflate the layout with one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up six child views in a fixed order and throws on the first one that is absent, so a returned
 * binding has every field set. The root must be a ConstraintLayout, because bind casts it.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.R;

public final class RatingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView averageRate;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView numberRatingsTv;

  @NonNull
  public final TextView outOfText;

  @NonNull
  public final ImageView rateCircle;

  @NonNull
  public final View separateView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private RatingViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView averageRate,
      @NonNull Guideline guideline, @NonNull TextView numberRatingsTv,
      @NonNull TextView outOfText, @NonNull ImageView rateCircle, @NonNull View separateView) {
    this.rootView = rootView;
    this.averageRate = averageRate;
    this.guideline = guideline;
    this.numberRatingsTv = numberRatingsTv;
    this.outOfText = outOfText;
    this.rateCircle = rateCircle;
    this.separateView = separateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done by hand below; the parent is still
    // passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.rating_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup stores its id first, so whichever break fires, id names the view that was not
    // found: if average_rate exists but guideline does not, the block exits with id equal to
    // R.id.guideline.
    missingId: {
      id = R.id.average_rate;
      TextView averageRate = ViewBindings.findChildViewById(rootView, id);
      if (averageRate == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.number_ratings_tv;
      TextView numberRatingsTv = ViewBindings.findChildViewById(rootView, id);
      if (numberRatingsTv == null) {
        break missingId;
      }

      id = R.id.out_of_text;
      TextView outOfText = ViewBindings.findChildViewById(rootView, id);
      if (outOfText == null) {
        break missingId;
      }

      id = R.id.rate_circle;
      ImageView rateCircle = ViewBindings.findChildViewById(rootView, id);
      if (rateCircle == null) {
        break missingId;
      }

      id = R.id.separate_view;
      View separateView = ViewBindings.findChildViewById(rootView, id);
      if (separateView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is another view type; it runs only after
      // all six lookups have succeeded.
      return new RatingViewBinding((ConstraintLayout) rootView, averageRate, guideline,
          numberRatingsTv, outOfText, rateCircle, separateView);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
