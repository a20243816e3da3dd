/*
 * Binds the container, label and error text of FieldOpenScreen by resource id, using the field as
 * the root, and clears them in unbind, which throws if called twice.
 */
package com.bravilio.featureGlobal.common.ui.form.field;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.BraviLioTextView;

public final class FieldOpenScreen_ViewBinding implements Unbinder {
  private FieldOpenScreen target;

  public FieldOpenScreen_ViewBinding(FieldOpenScreen target) {
    this(target, target);
  }

  public FieldOpenScreen_ViewBinding(FieldOpenScreen target, View source) {
    this.target = target;

    // FieldEditText also uses edittext_layout and error_textview. Lookups stay within this field's
    // subtree, so the reuse is harmless unless one field is placed inside another.
    target.edittextLayout = Utils.findRequiredViewAsType(source, R.id.edittext_layout, "field 'edittextLayout'", LinearLayout.class);
    // label only needs to be a TextView, while errorTextview must be a BraviLioTextView. Each
    // lookup checks its own type.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.errorTextview = Utils.findRequiredViewAsType(source, R.id.error_textview, "field 'errorTextview'", BraviLioTextView.class);
  }

  @Override
  public void unbind() {
    FieldOpenScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittextLayout = null;
    target.label = null;
    target.errorTextview = null;
  }
}
