/*
 * Fills the results fragment with its title, its choices row, the chosen-food card with its label
 * and icon, the chosen-type card with its label, and the results list, all found under the given
 * source view. unbind sets these eight fields back to null. After unbind the fragment must not use
 * them, and calling unbind a second time throws.
 */
package com.bravilio.featureComparator.ui.guide.common.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureComparator.R;

public final class ResultsFragment_ViewBinding implements Unbinder {
  private ResultsFragment target;

  public ResultsFragment_ViewBinding(ResultsFragment target, View source) {
    this.target = target;

    target.resultsTitle = Utils.findRequiredViewAsType(source, R.id.results_title, "field 'resultsTitle'", TextView.class);
    target.choicesResults = Utils.findRequiredViewAsType(source, R.id.choices_results, "field 'choicesResults'", LinearLayout.class);
    // typeTV comes from type_chosen_title before its card typeCard is bound. Each lookup searches
    // source on its own, so the order of these lines does not change the result.
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.type_chosen_title, "field 'typeTV'", TextView.class);
    target.foodCard = Utils.findRequiredViewAsType(source, R.id.food_chosen_card, "field 'foodCard'", MaterialCardView.class);
    target.foodTV = Utils.findRequiredViewAsType(source, R.id.food_chosen_title, "field 'foodTV'", TextView.class);
    target.foodIcon = Utils.findRequiredViewAsType(source, R.id.food_chosen_icon, "field 'foodIcon'", ImageView.class);
    target.typeCard = Utils.findRequiredViewAsType(source, R.id.type_chosen_card, "field 'typeCard'", MaterialCardView.class);
    // Bound as a RecyclerView; the lookup throws if results_list is absent or is another kind of
    // view.
    target.resultsList = Utils.findRequiredViewAsType(source, R.id.results_list, "field 'resultsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ResultsFragment target = this.target;
    // The guard makes double unbinding fail fast with IllegalStateException rather than silently
    // re-clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultsTitle = null;
    target.choicesResults = null;
    target.typeTV = null;
    target.foodCard = null;
    target.foodTV = null;
    target.foodIcon = null;
    target.typeCard = null;
    target.resultsList = null;
  }
}
