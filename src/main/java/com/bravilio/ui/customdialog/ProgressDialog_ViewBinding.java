/*
 * Binds the progress dialog's one TextView into its field and nulls it on unbind.
 */
package com.bravilio.ui.customdialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class ProgressDialog_ViewBinding implements Unbinder {
  private ProgressDialog target;

  public ProgressDialog_ViewBinding(ProgressDialog target) {
    // The dialog window's decor view is the lookup root, so the dialog's content must be set
    // before this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
    this.target = target;

    target.uploadToast = Utils.findRequiredViewAsType(source, R.id.upload_toast, "field 'uploadToast'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadToast = null;
  }
}
