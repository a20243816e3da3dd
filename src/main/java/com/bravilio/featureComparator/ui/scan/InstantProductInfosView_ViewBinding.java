/*
 * Fills the custom view's card and text fields by id lookup and clears them on unbind. Card
 * layouts are stored beside the text views that follow them, such as sweetnessLayout with
 * sweetnessTv. Grapes and allergens have only their card, and docContainer stands alone. The
 * one-argument constructor searches the view's own hierarchy, and unbind nulls all 25 fields and
 * may run once.
 */
package com.bravilio.featureComparator.ui.scan;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.R;

/**
 * Binds the children of the custom view itself. The ids come from com.bravilio.R rather than
 * the feature module's R, so they must exist there.
 */
public final class InstantProductInfosView_ViewBinding implements Unbinder {
  private InstantProductInfosView target;

  /**
   * Passing target as both arguments makes the view search its own subtree. This must run after
   * its children have been inflated into it, or the first lookup, root_view, throws.
   */
  public InstantProductInfosView_ViewBinding(InstantProductInfosView target) {
    this(target, target);
  }

  /**
   * Lookups stop at the first missing id, leaving the fields before it set and the rest null. A
   * wrong class, such as a TextView where a MaterialCardView is expected, throws the same way.
   */
  public InstantProductInfosView_ViewBinding(InstantProductInfosView target, View source) {
    this.target = target;

    // The field named view holds the root_view LinearLayout, not the custom view itself.
    target.view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'view'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_container, "field 'scrollView'", HorizontalScrollView.class);
    target.cultureTypeLayout = Utils.findRequiredViewAsType(source, R.id.culture_type_layout, "field 'cultureTypeLayout'", MaterialCardView.class);
    target.cultureType = Utils.findRequiredViewAsType(source, R.id.culture_type_tv, "field 'cultureType'", TextView.class);
    // The peek-year card is followed by two text lookups, agingPotential and peekYear, and the
    // award card below by three: yearAward, descriptionAward and noteAward.
    target.peekYearLayout = Utils.findRequiredViewAsType(source, R.id.peek_year_layout, "field 'peekYearLayout'", MaterialCardView.class);
    target.agingPotential = Utils.findRequiredViewAsType(source, R.id.aging_potential_tv, "field 'agingPotential'", TextView.class);
    target.peekYear = Utils.findRequiredViewAsType(source, R.id.peek_year_tv, "field 'peekYear'", TextView.class);
    target.grapesLayout = Utils.findRequiredViewAsType(source, R.id.grapes_layout, "field 'grapesLayout'", MaterialCardView.class);
    target.docContainer = Utils.findRequiredViewAsType(source, R.id.doc_container, "field 'docContainer'", LinearLayout.class);
    target.sweetnessLayout = Utils.findRequiredViewAsType(source, R.id.sweetness_layout, "field 'sweetnessLayout'", MaterialCardView.class);
    target.sweetnessTv = Utils.findRequiredViewAsType(source, R.id.sweetness_tv, "field 'sweetnessTv'", TextView.class);
    target.temperatureLayout = Utils.findRequiredViewAsType(source, R.id.temperature_layout, "field 'temperatureLayout'", MaterialCardView.class);
    target.serviceTemperature = Utils.findRequiredViewAsType(source, R.id.service_temperature_tv, "field 'serviceTemperature'", TextView.class);
    target.awardLayout = Utils.findRequiredViewAsType(source, R.id.award_layout, "field 'awardLayout'", MaterialCardView.class);
    target.yearAward = Utils.findRequiredViewAsType(source, R.id.year_award_tv, "field 'yearAward'", TextView.class);
    target.descriptionAward = Utils.findRequiredViewAsType(source, R.id.description_award_tv, "field 'descriptionAward'", TextView.class);
    target.noteAward = Utils.findRequiredViewAsType(source, R.id.note_award_tv, "field 'noteAward'", TextView.class);
    target.alcoholLevelLayout = Utils.findRequiredViewAsType(source, R.id.alcohol_level_layout, "field 'alcoholLevelLayout'", MaterialCardView.class);
    target.alcoholLevel = Utils.findRequiredViewAsType(source, R.id.alcohol_level_tv, "field 'alcoholLevel'", TextView.class);
    // pregnantWarning is an ImageView found next to the alcohol fields and has no card field of
    // its own.
    target.pregnantWarning = Utils.findRequiredViewAsType(source, R.id.pregnant_warning, "field 'pregnantWarning'", ImageView.class);
    target.allergenesLayout = Utils.findRequiredViewAsType(source, R.id.allergenes_layout, "field 'allergenesLayout'", MaterialCardView.class);
    target.nutritionalValuesLayout = Utils.findRequiredViewAsType(source, R.id.nutritional_values_layout, "field 'nutritionalValuesLayout'", MaterialCardView.class);
    target.nutritionalValuesTv = Utils.findRequiredViewAsType(source, R.id.nutritional_values_tv, "field 'nutritionalValuesTv'", TextView.class);
    target.ingredientsLayout = Utils.findRequiredViewAsType(source, R.id.ingredients_layout, "field 'ingredientsLayout'", MaterialCardView.class);
    target.ingredientsTv = Utils.findRequiredViewAsType(source, R.id.ingredients_tv, "field 'ingredientsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Capturing and nulling this.target first turns a repeated unbind into an
    // IllegalStateException.
    InstantProductInfosView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only references are dropped here; no listeners need removing because this binder sets none.
    target.view = null;
    target.scrollView = null;
    target.cultureTypeLayout = null;
    target.cultureType = null;
    target.peekYearLayout = null;
    target.agingPotential = null;
    target.peekYear = null;
    target.grapesLayout = null;
    target.docContainer = null;
    target.sweetnessLayout = null;
    target.sweetnessTv = null;
    target.temperatureLayout = null;
    target.serviceTemperature = null;
    target.awardLayout = null;
    target.yearAward = null;
    target.descriptionAward = null;
    target.noteAward = null;
    target.alcoholLevelLayout = null;
    target.alcoholLevel = null;
    target.pregnantWarning = null;
    target.allergenesLayout = null;
    target.nutritionalValuesLayout = null;
    target.nutritionalValuesTv = null;
    target.ingredientsLayout = null;
    target.ingredientsTv = null;
  }
}
