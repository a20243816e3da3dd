/*
 * Binds a gender selector's two option boxes, each a LinearLayout with an ImageView checkbox, plus
 * an error text and a validator icon, into FieldGenderSelector by resource id. The selector is its
 * own search root. unbind nulls every field and refuses a second call.
 */
package com.bravilio.featureGlobal.common.ui.form.field;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.BraviLioTextView;

public final class FieldGenderSelector_ViewBinding implements Unbinder {
  private FieldGenderSelector target;

  public FieldGenderSelector_ViewBinding(FieldGenderSelector target) {
    this(target, target);
  }

  public FieldGenderSelector_ViewBinding(FieldGenderSelector target, View source) {
    this.target = target;

    target.femaleBox = Utils.findRequiredViewAsType(source, R.id.female_box, "field 'femaleBox'", LinearLayout.class);
    target.femaleCheckbox = Utils.findRequiredViewAsType(source, R.id.female_checkbox, "field 'femaleCheckbox'", ImageView.class);
    target.maleBox = Utils.findRequiredViewAsType(source, R.id.male_box, "field 'maleBox'", LinearLayout.class);
    target.maleCheckbox = Utils.findRequiredViewAsType(source, R.id.male_checkbox, "field 'maleCheckbox'", ImageView.class);
    // FieldEditText binds these same error_textview and validator ids. Each field searches only
    // its own tree, so the shared ids do not collide as long as neither field is nested inside the
    // other.
    target.errorTextview = Utils.findRequiredViewAsType(source, R.id.error_textview, "field 'errorTextview'", BraviLioTextView.class);
    target.validator = Utils.findRequiredViewAsType(source, R.id.validator, "field 'validator'", ImageView.class);
  }

  @Override
  public void unbind() {
    FieldGenderSelector target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.femaleBox = null;
    target.femaleCheckbox = null;
    target.maleBox = null;
    target.maleCheckbox = null;
    target.errorTextview = null;
    target.validator = null;
  }
}
