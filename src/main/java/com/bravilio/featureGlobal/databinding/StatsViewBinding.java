/*
 * Binds the stats_view layout: it inflates the layout or takes an existing view, looks up ten
 * child views by id and keeps them in final fields for callers to read. Both inflate overloads end
 * in bind. bind either returns a binding with every child present or throws a NullPointerException
 * naming the first id it could not find. The root view must be a ConstraintLayout.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.profile.SectionsChipGroup;
import com.bravilio.ui.customview.TasteMacaronView;

/**
 * Each view reference is set once in the private constructor, so a binding is only obtained
 * through inflate or bind and its fields never change afterwards.
 */
public final class StatsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart chart;

  @NonNull
  public final TextView commentedLabel;

  @NonNull
  public final TextView commentedTextview;

  @NonNull
  public final ConstraintLayout leftPart;

  @NonNull
  public final TasteMacaronView macaronStat;

  @NonNull
  public final TextView noMacaron;

  @NonNull
  public final TextView ratedLabel;

  @NonNull
  public final TextView ratedTextview;

  @NonNull
  public final LinearLayout rightTopPart;

  @NonNull
  public final SectionsChipGroup sectionsChipGroup;

  private StatsViewBinding(@NonNull ConstraintLayout rootView, @NonNull PieChart chart,
      @NonNull TextView commentedLabel, @NonNull TextView commentedTextview,
      @NonNull ConstraintLayout leftPart, @NonNull TasteMacaronView macaronStat,
      @NonNull TextView noMacaron, @NonNull TextView ratedLabel, @NonNull TextView ratedTextview,
      @NonNull LinearLayout rightTopPart, @NonNull SectionsChipGroup sectionsChipGroup) {
    this.rootView = rootView;
    this.chart = chart;
    this.commentedLabel = commentedLabel;
    this.commentedTextview = commentedTextview;
    this.leftPart = leftPart;
    this.macaronStat = macaronStat;
    this.noMacaron = noMacaron;
    this.ratedLabel = ratedLabel;
    this.ratedTextview = ratedTextview;
    this.rightTopPart = rightTopPart;
    this.sectionsChipGroup = sectionsChipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, which is the view to add to a hierarchy or
    // use as content.
    return rootView;
  }

  @NonNull
  public static StatsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. Inflating with true would return the parent instead of the layout root, and bind
    // would then run on the wrong view.
    View root = inflater.inflate(R.layout.stats_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id still holding the missing view's id.
    int id;
    // Lookups run in a fixed order, so when several views are missing the error names the first
    // one in this order. If both chart and commented_label are absent, id still holds R.id.chart
    // when the block breaks.
    missingId: {
      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.commented_label;
      TextView commentedLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentedLabel == null) {
        break missingId;
      }

      id = R.id.commented_textview;
      TextView commentedTextview = ViewBindings.findChildViewById(rootView, id);
      if (commentedTextview == null) {
        break missingId;
      }

      id = R.id.left_part;
      ConstraintLayout leftPart = ViewBindings.findChildViewById(rootView, id);
      if (leftPart == null) {
        break missingId;
      }

      id = R.id.macaron_stat;
      TasteMacaronView macaronStat = ViewBindings.findChildViewById(rootView, id);
      if (macaronStat == null) {
        break missingId;
      }

      id = R.id.no_macaron;
      TextView noMacaron = ViewBindings.findChildViewById(rootView, id);
      if (noMacaron == null) {
        break missingId;
      }

      id = R.id.rated_label;
      TextView ratedLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratedLabel == null) {
        break missingId;
      }

      id = R.id.rated_textview;
      TextView ratedTextview = ViewBindings.findChildViewById(rootView, id);
      if (ratedTextview == null) {
        break missingId;
      }

      id = R.id.right_top_part;
      LinearLayout rightTopPart = ViewBindings.findChildViewById(rootView, id);
      if (rightTopPart == null) {
        break missingId;
      }

      id = R.id.sections_chip_group;
      SectionsChipGroup sectionsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (sectionsChipGroup == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, and only after all ten lookups have succeeded.
      return new StatsViewBinding((ConstraintLayout) rootView, chart, commentedLabel,
          commentedTextview, leftPart, macaronStat, noMacaron, ratedLabel, ratedTextview,
          rightTopPart, sectionsChipGroup);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
