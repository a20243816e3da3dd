/*
 * Binds seventeen views of another user's profile screen into PublicProfileFragment's fields:
 * header, follow and stats views of the same types as the own-profile binding, plus a tab header,
 * two tab containers, a nested scroll, an affinity card with avatar and label, region and aoc
 * entries, and a tastings list with its empty label. unbind clears all seventeen and can succeed
 * only once per instance; a later call throws.
 */
package com.bravilio.featureGlobal.profile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.profile.AvatarUserAffinity;
import com.bravilio.featureGlobal.profile.view.FollowLayoutView;
import com.bravilio.featureGlobal.profile.view.ProfileHeaderCard;
import com.bravilio.featureGlobal.profile.view.StatsView;
import com.bravilio.featureGlobal.utils.MyNestedScroll;

public final class PublicProfileFragment_ViewBinding implements Unbinder {
  private PublicProfileFragment target;

  public PublicProfileFragment_ViewBinding(PublicProfileFragment target, View source) {
    this.target = target;

    // The header is looked up under header_card, not the profile_card id the own-profile binding
    // uses, though both are ProfileHeaderCard; follow_card and stats_view keep the same ids in
    // both bindings.
    target.headerCard = Utils.findRequiredViewAsType(source, R.id.header_card, "field 'headerCard'", ProfileHeaderCard.class);
    target.followCard = Utils.findRequiredViewAsType(source, R.id.follow_card, "field 'followCard'", FollowLayoutView.class);
    target.profilePagerHeader = Utils.findRequiredViewAsType(source, R.id.profile_pager_header, "field 'profilePagerHeader'", TabLayout.class);
    // tabProfile and tabTastings are containers of different types, LinearLayout and
    // ConstraintLayout, so the layout must declare each with exactly that type or a subclass of
    // it.
    target.tabProfile = Utils.findRequiredViewAsType(source, R.id.tab_profile, "field 'tabProfile'", LinearLayout.class);
    target.statsView = Utils.findRequiredViewAsType(source, R.id.stats_view, "field 'statsView'", StatsView.class);
    // The scroll container is bound as MyNestedScroll, so a plain scroll view under the nested id
    // would fail the type check and stop construction.
    target.nestedScroll = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nestedScroll'", MyNestedScroll.class);
    target.affinityCard = Utils.findRequiredViewAsType(source, R.id.affinity_card, "field 'affinityCard'", MaterialCardView.class);
    target.avatarCard = Utils.findRequiredViewAsType(source, R.id.avatar_card, "field 'avatarCard'", AvatarUserAffinity.class);
    target.affinityWith = Utils.findRequiredViewAsType(source, R.id.affinity_with, "field 'affinityWith'", TextView.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.region_textview, "field 'region'", TextView.class);
    target.regionImageView = Utils.findRequiredViewAsType(source, R.id.region_imageview, "field 'regionImageView'", ImageView.class);
    target.aoc = Utils.findRequiredViewAsType(source, R.id.aoc_textview, "field 'aoc'", TextView.class);
    target.regionLayout = Utils.findRequiredViewAsType(source, R.id.region, "field 'regionLayout'", MaterialCardView.class);
    target.aocLayout = Utils.findRequiredViewAsType(source, R.id.aoc, "field 'aocLayout'", MaterialCardView.class);
    target.tabTastings = Utils.findRequiredViewAsType(source, R.id.tab_tastings, "field 'tabTastings'", ConstraintLayout.class);
    // tastings and noTastings come last; a missing id for either throws only after all fifteen
    // earlier fields have been assigned.
    target.tastings = Utils.findRequiredViewAsType(source, R.id.tastings, "field 'tastings'", RecyclerView.class);
    target.noTastings = Utils.findRequiredViewAsType(source, R.id.no_tastings, "field 'noTastings'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so any view call made through these
    // fields after unbind meets a null reference.
    target.headerCard = null;
    target.followCard = null;
    target.profilePagerHeader = null;
    target.tabProfile = null;
    target.statsView = null;
    target.nestedScroll = null;
    target.affinityCard = null;
    target.avatarCard = null;
    target.affinityWith = null;
    target.region = null;
    target.regionImageView = null;
    target.aoc = null;
    target.regionLayout = null;
    target.aocLayout = null;
    target.tabTastings = null;
    target.tastings = null;
    target.noTastings = null;
  }
}
