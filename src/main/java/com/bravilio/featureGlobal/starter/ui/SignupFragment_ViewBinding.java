/*
 * Fills the signup fragment's form and back-button fields from a root view, and nulls both on
 * unbind so the fragment no longer holds those views.
 */
package com.bravilio.featureGlobal.starter.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.form.FormInfosUserView;

public final class SignupFragment_ViewBinding implements Unbinder {
  private SignupFragment target;

  public SignupFragment_ViewBinding(SignupFragment target, View source) {
    this.target = target;

    target.formInfosUser = Utils.findRequiredViewAsType(source, R.id.form_infos_user, "field 'formInfosUser'", FormInfosUserView.class);
    // The back button is bound only as an ImageView field; no click listener is attached here.
    target.backButton = Utils.findRequiredViewAsType(source, R.id.back_button, "field 'backButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formInfosUser = null;
    target.backButton = null;
  }
}
