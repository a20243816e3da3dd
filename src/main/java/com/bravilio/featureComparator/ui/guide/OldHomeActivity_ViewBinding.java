/*
 * Resolves the older home screen's food-pairing, accord and scan cards from a root view into the
 * activity's fields, and clears them on unbind. No click listeners are attached here.
 */
package com.bravilio.featureComparator.ui.guide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureComparator.R;

public final class OldHomeActivity_ViewBinding implements Unbinder {
  private OldHomeActivity target;

  public OldHomeActivity_ViewBinding(OldHomeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OldHomeActivity_ViewBinding(OldHomeActivity target, View source) {
    this.target = target;

    // The ids differ from the field names, for example foodpairing_choice_card fills
    // foodpairingCard, and the quoted field name is what an error message reports if an id is
    // missing.
    target.foodpairingCard = Utils.findRequiredViewAsType(source, R.id.foodpairing_choice_card, "field 'foodpairingCard'", MaterialCardView.class);
    target.accordCard = Utils.findRequiredViewAsType(source, R.id.accord_choice_card, "field 'accordCard'", MaterialCardView.class);
    target.scanCard = Utils.findRequiredViewAsType(source, R.id.scan_choice_card, "field 'scanCard'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    OldHomeActivity target = this.target;
    // Nulling target first means a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foodpairingCard = null;
    target.accordCard = null;
    target.scanCard = null;
  }
}
