/*
 * Binds the food-pairing page fragment's one list from the given source view and nulls it on
 * unbind.
 */
package com.bravilio.featureComparator.ui.guide.foodpairing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureComparator.R;

public final class FoodpairingPageFragment_ViewBinding implements Unbinder {
  private FoodpairingPageFragment target;

  public FoodpairingPageFragment_ViewBinding(FoodpairingPageFragment target, View source) {
    this.target = target;

    // Throws if foodpairing_list is missing from source or is not a RecyclerView.
    target.foodpairingList = Utils.findRequiredViewAsType(source, R.id.foodpairing_list, "field 'foodpairingList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FoodpairingPageFragment target = this.target;
    // Throws if unbind has already run, since target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodpairingList = null;
  }
}
