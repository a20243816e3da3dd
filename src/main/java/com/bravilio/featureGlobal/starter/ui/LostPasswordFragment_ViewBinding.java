/*
 * Binds the single password-recovery input from a root view into the fragment's field and clears
 * it again on unbind.
 */
package com.bravilio.featureGlobal.starter.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.form.field.FieldEditText;

public final class LostPasswordFragment_ViewBinding implements Unbinder {
  private LostPasswordFragment target;

  public LostPasswordFragment_ViewBinding(LostPasswordFragment target, View source) {
    this.target = target;

    target.reAskPassword = Utils.findRequiredViewAsType(source, R.id.reask_password, "field 'reAskPassword'", FieldEditText.class);
  }

  @Override
  public void unbind() {
    LostPasswordFragment target = this.target;
    // On a second unbind, target is already null, so the call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reAskPassword = null;
  }
}
