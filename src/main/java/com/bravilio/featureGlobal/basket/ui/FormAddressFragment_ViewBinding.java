package com.bravilio.featureGlobal.basket.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText;

public final class FormAddressFragment_ViewBinding implements Unbinder {
  private FormAddressFragment target;

  public FormAddressFragment_ViewBinding(FormAddressFragment formAddressFragment, View view) {
    this.target = formAddressFragment;
    // addressName must be a BraviLioEditText in the layout. A plain EditText under this id
    // fails the type check when binding.
    formAddressFragment.addressName = Utils.findRequiredViewAsType(view, R.id.addressName, "field 'addressName'", BraviLioEditText.class);
  }

  @Override
  public void unbind() {
    FormAddressFragment formAddressFragment = target;
    if (formAddressFragment == null) { throw new IllegalStateException("Bindings already cleared."); }
    target = null;

    formAddressFragment.addressName = null;
  }
}
