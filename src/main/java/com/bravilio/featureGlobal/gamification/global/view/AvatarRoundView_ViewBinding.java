package com.bravilio.featureGlobal.gamification.global.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

/**
 * Looks up five child views of an AvatarRoundView and stores them in its fields: the border
 * layout, the picture, the badge, the crown card and the picture card. It clears them all on
 * unbind. The lookups run in the constructor, so every id must already be present in the source. A
 * failed lookup stops binding at that point.
 */
public final class AvatarRoundView_ViewBinding implements Unbinder {
  private AvatarRoundView target;

  /**
   * The target is itself the View that is searched, so the bound views are its own children.
   */
  public AvatarRoundView_ViewBinding(AvatarRoundView target) {
    this(target, target);
  }

  public AvatarRoundView_ViewBinding(AvatarRoundView target, View source) {
    this.target = target;

    target.borderAvatar = Utils.findRequiredViewAsType(source, R.id.border_avatar, "field 'borderAvatar'", LinearLayout.class);
    // The field contactPicture reads the plain avatar id, so a search for the field name will not
    // find the layout id.
    target.contactPicture = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'contactPicture'", ImageView.class);
    target.badgeIv = Utils.findRequiredViewAsType(source, R.id.badge_iv, "field 'badgeIv'", ImageView.class);
    target.cardCrown = Utils.findRequiredViewAsType(source, R.id.card_crown, "field 'cardCrown'", MaterialCardView.class);
    target.profileCardPicture = Utils.findRequiredViewAsType(source, R.id.profile_card_picture, "field 'profileCardPicture'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    AvatarRoundView target = this.target;
    // Once unbound, this.target is null, and any further unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.borderAvatar = null;
    target.contactPicture = null;
    target.badgeIv = null;
    target.cardCrown = null;
    target.profileCardPicture = null;
  }
}
