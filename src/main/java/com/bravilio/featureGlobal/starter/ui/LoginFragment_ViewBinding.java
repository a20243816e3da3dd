/*
 * Looks up the login screen's six views in a given root view and stores them in the fragment's
 * fields, and unbind later nulls those same fields. Build it only after the layout holding these
 * ids exists. Call unbind once per instance, because it clears its own target reference and a
 * second call throws.
 */
package com.bravilio.featureGlobal.starter.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioButton;
import com.bravilio.featureGlobal.common.ui.form.field.FieldEditText;

public final class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how unbind detects that it has
   * already run.
   */
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.emailTextField = Utils.findRequiredViewAsType(source, R.id.email_textfield, "field 'emailTextField'", FieldEditText.class);
    target.passwordTextField = Utils.findRequiredViewAsType(source, R.id.password_textfield, "field 'passwordTextField'", FieldEditText.class);
    target.connectButton = Utils.findRequiredViewAsType(source, R.id.connect_btn, "field 'connectButton'", BraviLioButton.class);
    target.passwordLostBtn = Utils.findRequiredViewAsType(source, R.id.password_lost_btn, "field 'passwordLostBtn'", TextView.class);
    target.cardError = Utils.findRequiredViewAsType(source, R.id.card_error, "field 'cardError'", CardView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTextField = null;
    target.passwordTextField = null;
    target.connectButton = null;
    target.passwordLostBtn = null;
    target.cardError = null;
    target.errorMessage = null;
  }
}
