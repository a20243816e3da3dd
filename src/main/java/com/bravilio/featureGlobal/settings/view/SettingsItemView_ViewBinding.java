/*
 * Binds the picto image, the title text and the chevron image of a SettingsItemView to its fields
 * and nulls them on unbind. No listeners are involved.
 */
package com.bravilio.featureGlobal.settings.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class SettingsItemView_ViewBinding implements Unbinder {
  private SettingsItemView target;

  public SettingsItemView_ViewBinding(SettingsItemView target) {
    // The item view is its own search root, so all three ids must lie within its own view
    // hierarchy.
    this(target, target);
  }

  public SettingsItemView_ViewBinding(SettingsItemView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.settings_picto, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.settings_title, "field 'textView'", TextView.class);
    target.chevron = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevron'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingsItemView target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.chevron = null;
  }
}
