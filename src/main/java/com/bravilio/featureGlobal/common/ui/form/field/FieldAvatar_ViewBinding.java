/*
 * Binds the single avatar ImageView of FieldAvatar by resource id, searching the field's own view
 * tree, and sets it back to null in unbind, which may run only once.
 */
package com.bravilio.featureGlobal.common.ui.form.field;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class FieldAvatar_ViewBinding implements Unbinder {
  private FieldAvatar target;

  public FieldAvatar_ViewBinding(FieldAvatar target) {
    this(target, target);
  }

  public FieldAvatar_ViewBinding(FieldAvatar target, View source) {
    this.target = target;

    // Throws IllegalStateException during construction if avatar_image is absent or is not an
    // ImageView.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatar_image, "field 'avatarImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FieldAvatar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImage = null;
  }
}
