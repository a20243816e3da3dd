/*
 * Binds the avatar image, a ConstraintLayout background, an affinity icon and an affinity value
 * text of an AvatarUserAffinity, and clears them on unbind. The constructor does all four lookups
 * against the source view at once.
 */
package com.bravilio.featureGlobal.common.ui.customview.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class AvatarUserAffinity_ViewBinding implements Unbinder {
  private AvatarUserAffinity target;

  public AvatarUserAffinity_ViewBinding(AvatarUserAffinity target) {
    this(target, target);
  }

  public AvatarUserAffinity_ViewBinding(AvatarUserAffinity target, View source) {
    this.target = target;

    // The field contactPicture is filled from id avatar, so renaming either the field or the id
    // requires a matching change here.
    target.contactPicture = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'contactPicture'", ImageView.class);
    // view_gold_background must be a ConstraintLayout or a subclass, or the type check throws.
    target.viewGoldBackground = Utils.findRequiredViewAsType(source, R.id.view_gold_background, "field 'viewGoldBackground'", ConstraintLayout.class);
    target.contactAffinity = Utils.findRequiredViewAsType(source, R.id.contact_affinity, "field 'contactAffinity'", ImageView.class);
    target.affinityValue = Utils.findRequiredViewAsType(source, R.id.affinity_value, "field 'affinityValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AvatarUserAffinity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactPicture = null;
    target.viewGoldBackground = null;
    target.contactAffinity = null;
    target.affinityValue = null;
  }
}
