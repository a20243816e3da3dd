/*
 * Resolves the eight views a StatsView uses and clears them on unbind: a chip group, an
 * MPAndroidChart pie chart, a taste macaron view, its empty-state text, and rated and commented
 * count and label texts. The fields hold views only between construction and unbind, and code in
 * StatsView that reads them after unbind sees null.
 */
package com.bravilio.featureGlobal.profile.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.profile.SectionsChipGroup;
import com.bravilio.ui.customview.TasteMacaronView;

public final class StatsView_ViewBinding implements Unbinder {
  private StatsView target;

  public StatsView_ViewBinding(StatsView target) {
    this(target, target);
  }

  public StatsView_ViewBinding(StatsView target, View source) {
    this.target = target;

    target.sectionsChipGroup = Utils.findRequiredViewAsType(source, R.id.sections_chip_group, "field 'sectionsChipGroup'", SectionsChipGroup.class);
    // The found view must be a PieChart instance, otherwise the lookup throws.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.macaronStat = Utils.findRequiredViewAsType(source, R.id.macaron_stat, "field 'macaronStat'", TasteMacaronView.class);
    target.noMacaron = Utils.findRequiredViewAsType(source, R.id.no_macaron, "field 'noMacaron'", TextView.class);
    // Field names and ids differ here: ratedCount and commentedCount come from the rated_textview
    // and commented_textview ids.
    target.ratedCount = Utils.findRequiredViewAsType(source, R.id.rated_textview, "field 'ratedCount'", TextView.class);
    target.ratedLabel = Utils.findRequiredViewAsType(source, R.id.rated_label, "field 'ratedLabel'", TextView.class);
    target.commentedCount = Utils.findRequiredViewAsType(source, R.id.commented_textview, "field 'commentedCount'", TextView.class);
    target.commentedLabel = Utils.findRequiredViewAsType(source, R.id.commented_label, "field 'commentedLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    StatsView target = this.target;
    // A null target means unbind already ran, and the exception stops a silent double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionsChipGroup = null;
    target.chart = null;
    target.macaronStat = null;
    target.noMacaron = null;
    target.ratedCount = null;
    target.ratedLabel = null;
    target.commentedCount = null;
    target.commentedLabel = null;
  }
}
