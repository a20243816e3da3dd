/*
 * Binds the types page's list and the previously chosen food's card, icon and name from the given
 * source view, and nulls those four fields on unbind. Every lookup is required, so a layout
 * missing any of these ids fails as soon as the binding is built.
 */
package com.bravilio.featureComparator.ui.guide.common.types;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureComparator.R;

public final class TypesPageFragment_ViewBinding implements Unbinder {
  private TypesPageFragment target;

  public TypesPageFragment_ViewBinding(TypesPageFragment target, View source) {
    this.target = target;

    target.typesList = Utils.findRequiredViewAsType(source, R.id.types_list, "field 'typesList'", RecyclerView.class);
    // The card id previous_food maps to previousFoodCard, and its icon and name come from the
    // matching previous_food_ ids.
    target.previousFoodCard = Utils.findRequiredViewAsType(source, R.id.previous_food, "field 'previousFoodCard'", MaterialCardView.class);
    target.previousFoodIcon = Utils.findRequiredViewAsType(source, R.id.previous_food_icon, "field 'previousFoodIcon'", ImageView.class);
    target.previousFoodName = Utils.findRequiredViewAsType(source, R.id.previous_food_name, "field 'previousFoodName'", TextView.class);
  }

  @Override
  public void unbind() {
    TypesPageFragment target = this.target;
    // Throws on a second call, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typesList = null;
    target.previousFoodCard = null;
    target.previousFoodIcon = null;
    target.previousFoodName = null;
  }
}
