/*
 * Binds the single ChipGroup of a SectionsChipGroup to its chipGroup field and clears it on
 * unbind.
 */
package com.bravilio.featureGlobal.common.ui.customview.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.bravilio.featureGlobal.R;

public final class SectionsChipGroup_ViewBinding implements Unbinder {
  private SectionsChipGroup target;

  public SectionsChipGroup_ViewBinding(SectionsChipGroup target) {
    this(target, target);
  }

  public SectionsChipGroup_ViewBinding(SectionsChipGroup target, View source) {
    this.target = target;

    // Throws IllegalStateException if chip_group is missing or is not a ChipGroup.
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'chipGroup'", ChipGroup.class);
  }

  @Override
  public void unbind() {
    SectionsChipGroup target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chipGroup = null;
  }
}
