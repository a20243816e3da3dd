/*
 * Binds a RegionView's card, subtitle, image and description fields to its child views by id when
 * it is built, and clears all four on unbind; the binding can be unbound only once.
 */
package com.bravilio.ui.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.R;

public final class RegionView_ViewBinding implements Unbinder {
  private RegionView target;

  public RegionView_ViewBinding(RegionView target) {
    // The view is its own search root.
    this(target, target);
  }

  public RegionView_ViewBinding(RegionView target, View source) {
    this.target = target;

    // Lookups run in field order; the first missing or wrongly typed view throws and leaves the
    // later fields unset.
    target.regionLayout = Utils.findRequiredViewAsType(source, R.id.region_layout, "field 'regionLayout'", MaterialCardView.class);
    target.regionSubtitle = Utils.findRequiredViewAsType(source, R.id.region_subtitle, "field 'regionSubtitle'", TextView.class);
    target.regionImage = Utils.findRequiredViewAsType(source, R.id.region_image, "field 'regionImage'", ImageView.class);
    target.regionDescription = Utils.findRequiredViewAsType(source, R.id.region_description, "field 'regionDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    RegionView target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionLayout = null;
    target.regionSubtitle = null;
    target.regionImage = null;
    target.regionDescription = null;
  }
}
