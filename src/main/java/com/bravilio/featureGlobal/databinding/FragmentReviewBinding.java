/*
 * Gives typed access to the views of the fragment_review layout through one object that holds the
 * root and twelve required child views. Both inflate overloads build the view tree and pass its
 * root to bind, so every binding goes through the same checks. bind looks up each child by ID in a
 * fixed order and throws as soon as one is missing. The private constructor sets every field once,
 * so a binding stays tied to the one view tree it was built from.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.bravilio.featureGlobal.R;

@SuppressWarnings("all")
public final class FragmentReviewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; kept private so callers reach it through the
   * ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView rating;

  @NonNull
  public final MaterialCardView ratingCard;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView totalRating;

  @NonNull
  public final ChipGroup vintageChipgroup;

  @NonNull
  public final TextView vintageMessage;

  @NonNull
  public final TextView vintageTitle;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, which is what makes
   * each public field safe to use without null checks.
   */
  private FragmentReviewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull ConstraintLayout mainView, @NonNull TextView rating,
      @NonNull MaterialCardView ratingCard, @NonNull HorizontalScrollView scrollView,
      @NonNull View separator, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView totalRating, @NonNull ChipGroup vintageChipgroup,
      @NonNull TextView vintageMessage, @NonNull TextView vintageTitle) {
    this.rootView = rootView;
    this.list = list;
    this.mainView = mainView;
    this.rating = rating;
    this.ratingCard = ratingCard;
    this.scrollView = scrollView;
    this.separator = separator;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.totalRating = totalRating;
    this.vintageChipgroup = vintageChipgroup;
    this.vintageMessage = vintageMessage;
    this.vintageTitle = vintageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere;
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for that parent
    // without attaching, so inflate returns the layout root itself and bind searches the right
    // tree; attaching happens separately below, and attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view: if rating_card is absent, the lookups for list, main_view and rating succeed
    // and the error below names rating_card.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.main_view;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_card;
      MaterialCardView ratingCard = ViewBindings.findChildViewById(rootView, id);
      if (ratingCard == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.total_rating;
      TextView totalRating = ViewBindings.findChildViewById(rootView, id);
      if (totalRating == null) {
        break missingId;
      }

      id = R.id.vintage_chipgroup;
      ChipGroup vintageChipgroup = ViewBindings.findChildViewById(rootView, id);
      if (vintageChipgroup == null) {
        break missingId;
      }

      id = R.id.vintage_message;
      TextView vintageMessage = ViewBindings.findChildViewById(rootView, id);
      if (vintageMessage == null) {
        break missingId;
      }

      id = R.id.vintage_title;
      TextView vintageTitle = ViewBindings.findChildViewById(rootView, id);
      if (vintageTitle == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new FragmentReviewBinding((ConstraintLayout) rootView, list, mainView, rating,
          ratingCard, scrollView, separator, toolbar, toolbarTitle, totalRating, vintageChipgroup,
          vintageMessage, vintageTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
