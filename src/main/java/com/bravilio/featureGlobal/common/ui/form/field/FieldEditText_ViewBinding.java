/*
 * Binds the ten child views of a FieldEditText, namely its input, action icons, error displays and
 * an embedded PasswordValidator, by resource id, then clears them in unbind. Lookups search the
 * field's own tree, so the layout of every FieldEditText must contain all ten ids or binding
 * throws. The nested PasswordValidator is only stored as a reference; this binding does not reach
 * into its children.
 */
package com.bravilio.featureGlobal.common.ui.form.field;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.form.PasswordValidator;
import com.bravilio.ui.customview.BraviLioTextView;

public final class FieldEditText_ViewBinding implements Unbinder {
  private FieldEditText target;

  public FieldEditText_ViewBinding(FieldEditText target) {
    this(target, target);
  }

  public FieldEditText_ViewBinding(FieldEditText target, View source) {
    this.target = target;

    target.edittextLayout = Utils.findRequiredViewAsType(source, R.id.edittext_layout, "field 'edittextLayout'", LinearLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.field_et_input, "field 'etInput'", EditText.class);
    target.hideshowBtn = Utils.findRequiredViewAsType(source, R.id.hideshow_btn, "field 'hideshowBtn'", ImageView.class);
    // clearBtn is looked up under close_btn, so the field name and the layout id differ. Search
    // the layout for close_btn when tracing clearBtn.
    target.clearBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'clearBtn'", ImageView.class);
    target.locationBtn = Utils.findRequiredViewAsType(source, R.id.location_btn, "field 'locationBtn'", CardView.class);
    target.validator = Utils.findRequiredViewAsType(source, R.id.validator, "field 'validator'", ImageView.class);
    target.errorTextview = Utils.findRequiredViewAsType(source, R.id.error_textview, "field 'errorTextview'", BraviLioTextView.class);
    target.errorEmailLayout = Utils.findRequiredViewAsType(source, R.id.error_email_layout, "field 'errorEmailLayout'", LinearLayout.class);
    target.errorEmailCTA = Utils.findRequiredViewAsType(source, R.id.error_email_cta, "field 'errorEmailCTA'", BraviLioTextView.class);
    // The type check requires this id to resolve to a PasswordValidator, so the layout must
    // declare the view with that class.
    target.passwordValidator = Utils.findRequiredViewAsType(source, R.id.password_validator, "field 'passwordValidator'", PasswordValidator.class);
  }

  @Override
  public void unbind() {
    FieldEditText target = this.target;
    // this.target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittextLayout = null;
    target.etInput = null;
    target.hideshowBtn = null;
    target.clearBtn = null;
    target.locationBtn = null;
    target.validator = null;
    target.errorTextview = null;
    target.errorEmailLayout = null;
    target.errorEmailCTA = null;
    target.passwordValidator = null;
  }
}
