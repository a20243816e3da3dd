/*
 * Looks up three child views of a ColorPercentageView by resource id, stores them in its fields,
 * and nulls those fields again when unbind runs. Binding must happen after the children exist, and
 * a binding can be unbound only once.
 */
package com.bravilio.featureGlobal.profile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class ColorPercentageView_ViewBinding implements Unbinder {
  private ColorPercentageView target;

  public ColorPercentageView_ViewBinding(ColorPercentageView target) {
    // The target doubles as the search root, so its layout must already be inflated when this
    // runs.
    this(target, target);
  }

  public ColorPercentageView_ViewBinding(ColorPercentageView target, View source) {
    this.target = target;

    target.colorImageView = Utils.findRequiredViewAsType(source, R.id.color, "field 'colorImageView'", ImageView.class);
    target.colorNameTextView = Utils.findRequiredViewAsType(source, R.id.color_name, "field 'colorNameTextView'", TextView.class);
    target.colorPercentageTextView = Utils.findRequiredViewAsType(source, R.id.color_percentage, "field 'colorPercentageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ColorPercentageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorImageView = null;
    target.colorNameTextView = null;
    target.colorPercentageTextView = null;
  }
}
