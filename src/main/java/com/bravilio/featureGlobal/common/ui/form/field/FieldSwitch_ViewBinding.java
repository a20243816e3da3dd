/*
 * Binds a switch field's SwitchCompat toggle, its text and a sub-message into FieldSwitch by
 * resource id, searching the field itself, and clears them in unbind.
 */
package com.bravilio.featureGlobal.common.ui.form.field;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class FieldSwitch_ViewBinding implements Unbinder {
  private FieldSwitch target;

  public FieldSwitch_ViewBinding(FieldSwitch target) {
    this(target, target);
  }

  public FieldSwitch_ViewBinding(FieldSwitch target, View source) {
    this.target = target;

    // switch_box must be an androidx SwitchCompat. A framework Switch in the layout is not a
    // SwitchCompat, so it would fail the type check and throw IllegalStateException.
    target.switchBox = Utils.findRequiredViewAsType(source, R.id.switch_box, "field 'switchBox'", SwitchCompat.class);
    target.switchText = Utils.findRequiredViewAsType(source, R.id.switch_text, "field 'switchText'", TextView.class);
    target.switchSubmessage = Utils.findRequiredViewAsType(source, R.id.switch_submessage, "field 'switchSubmessage'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldSwitch target = this.target;
    // Once target is null the binding is used up, and a second unbind throws instead of silently
    // nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchBox = null;
    target.switchText = null;
    target.switchSubmessage = null;
  }
}
