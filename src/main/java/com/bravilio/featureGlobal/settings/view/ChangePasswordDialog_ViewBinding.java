/*
 * Fills the three BraviLioEditText password fields, the two TextView buttons and the
 * PasswordIndicatorView of a ChangePasswordDialog from the dialog's layout, and nulls them on
 * unbind. No click handlers are bound here, so the dialog must attach its own to modifyBtn and
 * backBtn.
 */
package com.bravilio.featureGlobal.settings.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText;
import com.bravilio.featureGlobal.common.ui.customview.profile.PasswordIndicatorView;

public final class ChangePasswordDialog_ViewBinding implements Unbinder {
  private ChangePasswordDialog target;

  public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target) {
    // Searches from the window's decor view, so this must run after the dialog's content view is
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target, View source) {
    this.target = target;

    // Lookups run in order, so a failure part way leaves the earlier fields set.
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", BraviLioEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", BraviLioEditText.class);
    target.newPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.new_password_confirm, "field 'newPasswordConfirm'", BraviLioEditText.class);
    target.modifyBtn = Utils.findRequiredViewAsType(source, R.id.modify_btn, "field 'modifyBtn'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.change_password_indicator, "field 'indicator'", PasswordIndicatorView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordDialog target = this.target;
    // A second unbind throws, which makes a double release visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;
    target.newPasswordConfirm = null;
    target.modifyBtn = null;
    target.backBtn = null;
    target.indicator = null;
  }
}
