/*
 * Binds the food-pairing activity's single loader view from a root view and releases it on unbind.
 */
package com.bravilio.featureComparator.ui.guide.foodpairing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureComparator.R;
import com.bravilio.ui.customview.WineLoaderView;

public final class FoodpairingActivity_ViewBinding implements Unbinder {
  private FoodpairingActivity target;

  public FoodpairingActivity_ViewBinding(FoodpairingActivity target) {
    // The decor view serves as the root, so this must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public FoodpairingActivity_ViewBinding(FoodpairingActivity target, View source) {
    this.target = target;

    // The progressbar id must inflate to a WineLoaderView, or the typed lookup throws.
    target.progressWineLoader = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressWineLoader'", WineLoaderView.class);
  }

  @Override
  public void unbind() {
    FoodpairingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressWineLoader = null;
  }
}
