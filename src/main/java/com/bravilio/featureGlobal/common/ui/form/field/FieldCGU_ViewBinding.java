/*
 * Binds the agreement field's checkbox image and its text into FieldCGU by resource id, using the
 * field itself as the search root, and clears both in unbind. The checkbox is bound as an
 * ImageView, so a layout that declares it as a CheckBox would fail the type check.
 */
package com.bravilio.featureGlobal.common.ui.form.field;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class FieldCGU_ViewBinding implements Unbinder {
  private FieldCGU target;

  public FieldCGU_ViewBinding(FieldCGU target) {
    this(target, target);
  }

  public FieldCGU_ViewBinding(FieldCGU target, View source) {
    this.target = target;

    target.agreeCheckbox = Utils.findRequiredViewAsType(source, R.id.agree_checkbox, "field 'agreeCheckbox'", ImageView.class);
    target.agreeCheckboxText = Utils.findRequiredViewAsType(source, R.id.agree_checkbox_text, "field 'agreeCheckboxText'", TextView.class);
  }

  @Override
  public void unbind() {
    FieldCGU target = this.target;
    // The first call nulled target, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agreeCheckbox = null;
    target.agreeCheckboxText = null;
  }
}
