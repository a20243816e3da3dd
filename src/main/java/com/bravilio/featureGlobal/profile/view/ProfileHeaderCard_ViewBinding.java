/*
 * Binds nine views of a ProfileHeaderCard and releases them on unbind: the header card, a back
 * area, an avatar, a badge image, the name, and paired count and label texts. Each lookup searches
 * under the source view. It fails with an IllegalStateException that quotes the field name when
 * the id is missing or the view has another type.
 */
package com.bravilio.featureGlobal.profile.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.gamification.global.view.AvatarRoundView;

public final class ProfileHeaderCard_ViewBinding implements Unbinder {
  private ProfileHeaderCard target;

  public ProfileHeaderCard_ViewBinding(ProfileHeaderCard target) {
    // Passing the target as the source means the ids are searched within the ProfileHeaderCard's
    // own hierarchy.
    this(target, target);
  }

  public ProfileHeaderCard_ViewBinding(ProfileHeaderCard target, View source) {
    this.target = target;

    target.profileHeaderCard = Utils.findRequiredViewAsType(source, R.id.profile_header, "field 'profileHeaderCard'", MaterialCardView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", AvatarRoundView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.certifiedBadge = Utils.findRequiredViewAsType(source, R.id.certified_badge, "field 'certifiedBadge'", ImageView.class);
    target.tastingsCount = Utils.findRequiredViewAsType(source, R.id.tastings_count, "field 'tastingsCount'", TextView.class);
    target.tastingsLabel = Utils.findRequiredViewAsType(source, R.id.tastings_label, "field 'tastingsLabel'", TextView.class);
    target.reviewCount = Utils.findRequiredViewAsType(source, R.id.review_count, "field 'reviewCount'", TextView.class);
    target.reviewLabel = Utils.findRequiredViewAsType(source, R.id.review_label, "field 'reviewLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileHeaderCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference first makes any later unbind call fail fast instead of
    // nulling a target twice.
    this.target = null;

    target.profileHeaderCard = null;
    // Nulling every field drops the card's references to these views, even while the card object
    // itself stays reachable.
    target.back = null;
    target.profilePicture = null;
    target.name = null;
    target.certifiedBadge = null;
    target.tastingsCount = null;
    target.tastingsLabel = null;
    target.reviewCount = null;
    target.reviewLabel = null;
  }
}
