/*
 * Wraps the review_item_view layout, whose root is itself a ReviewView. There are no child lookups
 * and no missing-view path: bind only checks for null and casts. getRoot and the public reviewView
 * field return the same object.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.reviews.view.ReviewView;

public final class ReviewItemViewBinding implements ViewBinding {
  @NonNull
  private final ReviewView rootView;

  @NonNull
  public final ReviewView reviewView;

  private ReviewItemViewBinding(@NonNull ReviewView rootView, @NonNull ReviewView reviewView) {
    this.rootView = rootView;
    this.reviewView = reviewView;
  }

  @Override
  @NonNull
  public ReviewView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.review_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewItemViewBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java and would leave both fields null; a non-null
    // root of another type fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ReviewView reviewView = (ReviewView) rootView;

    return new ReviewItemViewBinding((ReviewView) rootView, reviewView);
  }
}
