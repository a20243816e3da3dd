package com.bravilio.featureGlobal.gamification.global.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

/**
 * Fills the picture and crown card fields of an AvatarCornerRadiusView from the view's own
 * children. It nulls both on unbind. The single-argument constructor searches the target itself,
 * so its content must already be inflated when the binding is created.
 */
public final class AvatarCornerRadiusView_ViewBinding implements Unbinder {
  private AvatarCornerRadiusView target;

  /**
   * The target doubles as the source View, so no separate root is needed.
   */
  public AvatarCornerRadiusView_ViewBinding(AvatarCornerRadiusView target) {
    this(target, target);
  }

  public AvatarCornerRadiusView_ViewBinding(AvatarCornerRadiusView target, View source) {
    this.target = target;

    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", ImageView.class);
    target.cardCrown = Utils.findRequiredViewAsType(source, R.id.card_crown, "field 'cardCrown'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    AvatarCornerRadiusView target = this.target;
    // A repeated unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePicture = null;
    target.cardCrown = null;
  }
}
