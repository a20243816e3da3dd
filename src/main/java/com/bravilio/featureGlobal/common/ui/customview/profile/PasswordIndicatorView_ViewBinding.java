/*
 * Binds five TextViews of a PasswordIndicatorView, one for each check (lowercase, length,
 * uppercase, special character and number), and clears them on unbind. The lookups run in the
 * order written here, which only decides which missing id is reported first.
 */
package com.bravilio.featureGlobal.common.ui.customview.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class PasswordIndicatorView_ViewBinding implements Unbinder {
  private PasswordIndicatorView target;

  public PasswordIndicatorView_ViewBinding(PasswordIndicatorView target) {
    this(target, target);
  }

  public PasswordIndicatorView_ViewBinding(PasswordIndicatorView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field name if its id is missing or
    // is not a TextView.
    target.checkLowercase = Utils.findRequiredViewAsType(source, R.id.check_lowercase, "field 'checkLowercase'", TextView.class);
    target.checkLength = Utils.findRequiredViewAsType(source, R.id.check_length, "field 'checkLength'", TextView.class);
    target.checkUppercase = Utils.findRequiredViewAsType(source, R.id.check_uppercase, "field 'checkUppercase'", TextView.class);
    target.checkSpecial = Utils.findRequiredViewAsType(source, R.id.check_special, "field 'checkSpecial'", TextView.class);
    target.checkNumber = Utils.findRequiredViewAsType(source, R.id.check_number, "field 'checkNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PasswordIndicatorView target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, all five check fields are null, so the view must not update them again.
    target.checkLowercase = null;
    target.checkLength = null;
    target.checkUppercase = null;
    target.checkSpecial = null;
    target.checkNumber = null;
  }
}
