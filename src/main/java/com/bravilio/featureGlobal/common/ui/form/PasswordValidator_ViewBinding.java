/*
 * Binds the five rule rows of a password validator, each a TextView label paired with an ImageView
 * icon, into its fields by resource id, and clears them in unbind. The validator itself is the
 * search root, so each id must sit inside its own hierarchy. A missing id or a wrong type makes
 * the constructor throw IllegalStateException. The pairs cover lowercase, length, uppercase,
 * special and number checks, and unbind may run only once.
 */
package com.bravilio.featureGlobal.common.ui.form;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class PasswordValidator_ViewBinding implements Unbinder {
  private PasswordValidator target;

  public PasswordValidator_ViewBinding(PasswordValidator target) {
    this(target, target);
  }

  public PasswordValidator_ViewBinding(PasswordValidator target, View source) {
    this.target = target;

    // Each label field is directly followed by its icon field. Adding a rule means adding both
    // ids, plus matching lines here and in unbind.
    target.checkLowercase = Utils.findRequiredViewAsType(source, R.id.check_lowercase, "field 'checkLowercase'", TextView.class);
    target.icCheckLowercase = Utils.findRequiredViewAsType(source, R.id.ic_check_lowercase, "field 'icCheckLowercase'", ImageView.class);
    target.checkLength = Utils.findRequiredViewAsType(source, R.id.check_length, "field 'checkLength'", TextView.class);
    target.icCheckLength = Utils.findRequiredViewAsType(source, R.id.ic_check_length, "field 'icCheckLength'", ImageView.class);
    target.checkUppercase = Utils.findRequiredViewAsType(source, R.id.check_uppercase, "field 'checkUppercase'", TextView.class);
    target.icCheckUppercase = Utils.findRequiredViewAsType(source, R.id.ic_check_uppercase, "field 'icCheckUppercase'", ImageView.class);
    target.checkSpecial = Utils.findRequiredViewAsType(source, R.id.check_special, "field 'checkSpecial'", TextView.class);
    target.icCheckSpecial = Utils.findRequiredViewAsType(source, R.id.ic_check_special, "field 'icCheckSpecial'", ImageView.class);
    target.checkNumber = Utils.findRequiredViewAsType(source, R.id.check_number, "field 'checkNumber'", TextView.class);
    target.icCheckNumber = Utils.findRequiredViewAsType(source, R.id.ic_check_number, "field 'icCheckNumber'", ImageView.class);
  }

  @Override
  public void unbind() {
    PasswordValidator target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields. The local copy above is what lets
    // the lines below still reach the validator.
    this.target = null;

    target.checkLowercase = null;
    target.icCheckLowercase = null;
    target.checkLength = null;
    target.icCheckLength = null;
    target.checkUppercase = null;
    target.icCheckUppercase = null;
    target.checkSpecial = null;
    target.icCheckSpecial = null;
    target.checkNumber = null;
    target.icCheckNumber = null;
  }
}
