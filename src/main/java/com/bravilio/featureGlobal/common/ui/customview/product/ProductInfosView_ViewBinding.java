/*
 * Binds twenty-five child views of a ProductInfosView to its fields and sets them all back to null
 * in unbind. The views are a root LinearLayout, a horizontal scroll container, a document
 * container, section cards with their text views, and one warning image. The constructor resolves
 * every id at once against the source view. Unbind must come after construction and may run only
 * once, because it clears the stored target first.
 */
package com.bravilio.featureGlobal.common.ui.customview.product;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.R;

public final class ProductInfosView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind, and a null here marks the binding as spent.
   */
  private ProductInfosView target;

  public ProductInfosView_ViewBinding(ProductInfosView target) {
    // Uses the view itself as the search root, so the ids must sit inside its own inflated
    // children.
    this(target, target);
  }

  /**
   * Ids come from com.bravilio.R, not featureGlobal's R, so the layout must define them under
   * that resource set.
   */
  public ProductInfosView_ViewBinding(ProductInfosView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view is not of the given class. A failure stops construction at that lookup,
    // with this.target and the earlier fields already assigned.
    target.view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'view'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_container, "field 'scrollView'", HorizontalScrollView.class);
    // Each section is a MaterialCardView wrapper plus its inner text views as separate fields, so
    // both the card id and each text id must exist in the layout.
    target.cultureTypeLayout = Utils.findRequiredViewAsType(source, R.id.culture_type_layout, "field 'cultureTypeLayout'", MaterialCardView.class);
    target.cultureType = Utils.findRequiredViewAsType(source, R.id.culture_type_tv, "field 'cultureType'", TextView.class);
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
    // pregnantWarning is the only ImageView here, so its id must name an ImageView or a subclass
    // or the type check throws.
    target.pregnantWarning = Utils.findRequiredViewAsType(source, R.id.pregnant_warning, "field 'pregnantWarning'", ImageView.class);
    target.allergenesLayout = Utils.findRequiredViewAsType(source, R.id.allergenes_layout, "field 'allergenesLayout'", MaterialCardView.class);
    target.nutritionalValuesLayout = Utils.findRequiredViewAsType(source, R.id.nutritional_values_layout, "field 'nutritionalValuesLayout'", MaterialCardView.class);
    target.nutritionalValuesTv = Utils.findRequiredViewAsType(source, R.id.nutritional_values_tv, "field 'nutritionalValuesTv'", TextView.class);
    target.ingredientsLayout = Utils.findRequiredViewAsType(source, R.id.ingredients_layout, "field 'ingredientsLayout'", MaterialCardView.class);
    target.ingredientsTv = Utils.findRequiredViewAsType(source, R.id.ingredients_tv, "field 'ingredientsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductInfosView target = this.target;
    // Rejects a second unbind, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the stored reference before nulling the fields is what makes any later unbind hit
    // the guard above.
    this.target = null;

    // From here on, the ProductInfosView fields are null, so code in that view that reads them
    // after unbind gets a NullPointerException.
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
