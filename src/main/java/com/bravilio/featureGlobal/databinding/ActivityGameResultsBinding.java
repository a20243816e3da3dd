/*
 * Inflates the activity_game_results layout and holds its NestedScrollView root plus three views
 * found by id: a ProgressBar, a RecyclerView and a ScoreHeaderCard. Both inflate overloads end in
 * bind. bind looks the ids up in order and throws a NullPointerException naming the first missing
 * one, so a returned binding has every field set.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.gamification.global.view.ScoreHeaderCard;

public final class ActivityGameResultsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProgressBar progressbarGameResults;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final ScoreHeaderCard scoreHomeHeader;

  /**
   * Reachable only through bind, which passes views that have already passed its null checks, in
   * field order.
   */
  private ActivityGameResultsBinding(@NonNull NestedScrollView rootView,
      @NonNull ProgressBar progressbarGameResults, @NonNull RecyclerView resultsList,
      @NonNull ScoreHeaderCard scoreHomeHeader) {
    this.rootView = rootView;
    this.progressbarGameResults = progressbarGameResults;
    this.resultsList = resultsList;
    this.scoreHomeHeader = scoreHomeHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout root that bind expects. The
    // root is then added to parent by hand when requested, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_game_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameResultsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The lookup order is progress bar, then list, then header. If both the list and the header
    // were absent, only results_list would be reported, because the search stops at the first
    // null.
    missingId: {
      id = R.id.progressbar_game_results;
      ProgressBar progressbarGameResults = ViewBindings.findChildViewById(rootView, id);
      if (progressbarGameResults == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.score_home_header;
      ScoreHeaderCard scoreHomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (scoreHomeHeader == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a NestedScrollView.
      return new ActivityGameResultsBinding((NestedScrollView) rootView, progressbarGameResults,
          resultsList, scoreHomeHeader);
    }
    // Reached only through a break, so id holds the resource id of the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
