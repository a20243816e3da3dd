/*
 * Binds eleven views of the profile screen into ProfileFragment's fields, among them custom views
 * for the header, follow counters, stats and a sales carousel, and clears all eleven in unbind.
 * Construction must follow inflation of the fragment layout, since any missing id throws and
 * leaves the later fields unassigned. After unbind every one of these fields is null, so code that
 * touches them must not run past that point.
 */
package com.bravilio.featureGlobal.profile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCarouselCardView;
import com.bravilio.featureGlobal.profile.view.FollowLayoutView;
import com.bravilio.featureGlobal.profile.view.ProfileHeaderCard;
import com.bravilio.featureGlobal.profile.view.StatsView;

public final class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.profileHeaderCard = Utils.findRequiredViewAsType(source, R.id.profile_card, "field 'profileHeaderCard'", ProfileHeaderCard.class);
    target.followCard = Utils.findRequiredViewAsType(source, R.id.follow_card, "field 'followCard'", FollowLayoutView.class);
    target.statsView = Utils.findRequiredViewAsType(source, R.id.stats_view, "field 'statsView'", StatsView.class);
    target.messageProfilage = Utils.findRequiredViewAsType(source, R.id.message_profilage, "field 'messageProfilage'", MaterialCardView.class);
    target.profileCarousel = Utils.findRequiredViewAsType(source, R.id.profile_carousel, "field 'profileCarousel'", SalesCarouselCardView.class);
    // Region and aoc each use several ids: region_textview and aoc_textview hold the text,
    // region_imageview the region icon, while region and aoc are the enclosing cards, bound as
    // separate MaterialCardView fields.
    target.region = Utils.findRequiredViewAsType(source, R.id.region_textview, "field 'region'", TextView.class);
    target.regionImageView = Utils.findRequiredViewAsType(source, R.id.region_imageview, "field 'regionImageView'", ImageView.class);
    target.aoc = Utils.findRequiredViewAsType(source, R.id.aoc_textview, "field 'aoc'", TextView.class);
    target.regionLayout = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionLayout'", MaterialCardView.class);
    target.aocLayout = Utils.findRequiredViewAsType(source, R.id.aoc, "field 'aocLayout'", MaterialCardView.class);
    // emptyViewLayout is the last lookup, so a missing empty_view id shows up only after all ten
    // earlier fields have been set.
    target.emptyViewLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyViewLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assignment here is independent, so the order of clearing has no effect; it simply
    // mirrors the order of binding.
    target.profileHeaderCard = null;
    target.followCard = null;
    target.statsView = null;
    target.messageProfilage = null;
    target.profileCarousel = null;
    target.region = null;
    target.regionImageView = null;
    target.aoc = null;
    target.regionLayout = null;
    target.aocLayout = null;
    target.emptyViewLayout = null;
  }
}
