/*
 * Binds EditMouvementFragment's location text view from its layout and clears it on unbind. Unlike
 * AddCellarFragment's binding of the same et_location id, this one attaches no click handler.
 */
package com.bravilio.featureGlobal.cellar.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class EditMouvementFragment_ViewBinding implements Unbinder {
  private EditMouvementFragment target;

  public EditMouvementFragment_ViewBinding(EditMouvementFragment editMouvementFragment, View view) {
    this.target = editMouvementFragment;
    editMouvementFragment.etLocation = Utils.findRequiredViewAsType(view, R.id.et_location, "field 'etLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    EditMouvementFragment editMouvementFragment = target;
    // A repeat unbind fails here because target was cleared on the first call.
    if (editMouvementFragment == null) { throw new IllegalStateException("Bindings already cleared."); }
    target = null;

    editMouvementFragment.etLocation = null;
  }
}
