/*
 * Holds typed references to the views of the fragment_public_profile layout, whose root is a
 * MyNestedScroll. The inflate overloads inflate without attaching, optionally add the root to the
 * parent, and pass it to bind. bind looks up each required child by id in a fixed order and, when
 * all are found, builds the instance through the private constructor. The first absent id ends the
 * lookups with a NullPointerException that names it. The root is stored twice, as the private
 * rootView returned by getRoot and as the public nested field.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.profile.AvatarUserAffinity;
import com.bravilio.featureGlobal.profile.view.FollowLayoutView;
import com.bravilio.featureGlobal.profile.view.ProfileHeaderCard;
import com.bravilio.featureGlobal.profile.view.StatsView;
import com.bravilio.featureGlobal.utils.MyNestedScroll;

public final class FragmentPublicProfileBinding implements ViewBinding {
  /**
   * The top-level MyNestedScroll of the layout; bind passes the same object again as nested.
   */
  @NonNull
  private final MyNestedScroll rootView;

  @NonNull
  public final MaterialCardView affinityCard;

  @NonNull
  public final TextView affinityWith;

  @NonNull
  public final MaterialCardView aoc;

  @NonNull
  public final TextView aocLabel;

  @NonNull
  public final TextView aocTextview;

  @NonNull
  public final AvatarUserAffinity avatarCard;

  @NonNull
  public final FollowLayoutView followCard;

  @NonNull
  public final ProfileHeaderCard headerCard;

  @NonNull
  public final ImageView locator;

  /**
   * Not found by id: bind assigns the root cast to MyNestedScroll, so nested and getRoot() are
   * always the same view.
   */
  @NonNull
  public final MyNestedScroll nested;

  @NonNull
  public final TextView noTastings;

  @NonNull
  public final TabLayout profilePagerHeader;

  @NonNull
  public final MaterialCardView region;

  @NonNull
  public final ImageView regionImageview;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final TextView regionTextview;

  @NonNull
  public final StatsView statsView;

  @NonNull
  public final LinearLayout tabProfile;

  @NonNull
  public final ConstraintLayout tabTastings;

  @NonNull
  public final RecyclerView tastings;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null. The
   * parameter order must stay in step with the argument list in bind.
   */
  private FragmentPublicProfileBinding(@NonNull MyNestedScroll rootView,
      @NonNull MaterialCardView affinityCard, @NonNull TextView affinityWith,
      @NonNull MaterialCardView aoc, @NonNull TextView aocLabel, @NonNull TextView aocTextview,
      @NonNull AvatarUserAffinity avatarCard, @NonNull FollowLayoutView followCard,
      @NonNull ProfileHeaderCard headerCard, @NonNull ImageView locator,
      @NonNull MyNestedScroll nested, @NonNull TextView noTastings,
      @NonNull TabLayout profilePagerHeader, @NonNull MaterialCardView region,
      @NonNull ImageView regionImageview, @NonNull TextView regionLabel,
      @NonNull TextView regionTextview, @NonNull StatsView statsView,
      @NonNull LinearLayout tabProfile, @NonNull ConstraintLayout tabTastings,
      @NonNull RecyclerView tastings) {
    this.rootView = rootView;
    this.affinityCard = affinityCard;
    this.affinityWith = affinityWith;
    this.aoc = aoc;
    this.aocLabel = aocLabel;
    this.aocTextview = aocTextview;
    this.avatarCard = avatarCard;
    this.followCard = followCard;
    this.headerCard = headerCard;
    this.locator = locator;
    this.nested = nested;
    this.noTastings = noTastings;
    this.profilePagerHeader = profilePagerHeader;
    this.region = region;
    this.regionImageview = regionImageview;
    this.regionLabel = regionLabel;
    this.regionTextview = regionTextview;
    this.statsView = statsView;
    this.tabProfile = tabProfile;
    this.tabTastings = tabTastings;
    this.tastings = tastings;
  }

  /**
   * Returns the MyNestedScroll root, the view a caller adds to its hierarchy.
   */
  @Override
  @NonNull
  public MyNestedScroll getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentPublicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise addView throws
   * NullPointerException. A layout missing any required child makes bind throw too.
   */
  @NonNull
  public static FragmentPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by the explicit addView below, so parent
    // here only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_public_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicProfileBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a failed lookup it still holds the missing id.
    int id;
    // A failed lookup breaks out of this labelled block to the error path; reaching the return
    // means every required view was found.
    missingId: {
      id = R.id.affinity_card;
      // Order matters only for which id is reported. If affinity_card and affinity_with exist but
      // aoc does not, the block breaks with id equal to R.id.aoc, and later views are not looked
      // up.
      MaterialCardView affinityCard = ViewBindings.findChildViewById(rootView, id);
      if (affinityCard == null) {
        break missingId;
      }

      id = R.id.affinity_with;
      TextView affinityWith = ViewBindings.findChildViewById(rootView, id);
      if (affinityWith == null) {
        break missingId;
      }

      id = R.id.aoc;
      MaterialCardView aoc = ViewBindings.findChildViewById(rootView, id);
      if (aoc == null) {
        break missingId;
      }

      id = R.id.aoc_label;
      TextView aocLabel = ViewBindings.findChildViewById(rootView, id);
      if (aocLabel == null) {
        break missingId;
      }

      id = R.id.aoc_textview;
      TextView aocTextview = ViewBindings.findChildViewById(rootView, id);
      if (aocTextview == null) {
        break missingId;
      }

      id = R.id.avatar_card;
      AvatarUserAffinity avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.follow_card;
      FollowLayoutView followCard = ViewBindings.findChildViewById(rootView, id);
      if (followCard == null) {
        break missingId;
      }

      id = R.id.header_card;
      ProfileHeaderCard headerCard = ViewBindings.findChildViewById(rootView, id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.locator;
      ImageView locator = ViewBindings.findChildViewById(rootView, id);
      if (locator == null) {
        break missingId;
      }

      // The root needs no lookup. If bind gets a view that is not a MyNestedScroll, this cast
      // throws ClassCastException after the earlier lookups passed.
      MyNestedScroll nested = (MyNestedScroll) rootView;

      id = R.id.no_tastings;
      TextView noTastings = ViewBindings.findChildViewById(rootView, id);
      if (noTastings == null) {
        break missingId;
      }

      id = R.id.profile_pager_header;
      TabLayout profilePagerHeader = ViewBindings.findChildViewById(rootView, id);
      if (profilePagerHeader == null) {
        break missingId;
      }

      id = R.id.region;
      MaterialCardView region = ViewBindings.findChildViewById(rootView, id);
      if (region == null) {
        break missingId;
      }

      id = R.id.region_imageview;
      ImageView regionImageview = ViewBindings.findChildViewById(rootView, id);
      if (regionImageview == null) {
        break missingId;
      }

      id = R.id.region_label;
      TextView regionLabel = ViewBindings.findChildViewById(rootView, id);
      if (regionLabel == null) {
        break missingId;
      }

      id = R.id.region_textview;
      TextView regionTextview = ViewBindings.findChildViewById(rootView, id);
      if (regionTextview == null) {
        break missingId;
      }

      id = R.id.stats_view;
      StatsView statsView = ViewBindings.findChildViewById(rootView, id);
      if (statsView == null) {
        break missingId;
      }

      id = R.id.tab_profile;
      LinearLayout tabProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabProfile == null) {
        break missingId;
      }

      id = R.id.tab_tastings;
      ConstraintLayout tabTastings = ViewBindings.findChildViewById(rootView, id);
      if (tabTastings == null) {
        break missingId;
      }

      id = R.id.tastings;
      RecyclerView tastings = ViewBindings.findChildViewById(rootView, id);
      if (tastings == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast root fills rootView, and
      // nested is the same object.
      return new FragmentPublicProfileBinding((MyNestedScroll) rootView, affinityCard, affinityWith,
          aoc, aocLabel, aocTextview, avatarCard, followCard, headerCard, locator, nested,
          noTastings, profilePagerHeader, region, regionImageview, regionLabel, regionTextview,
          statsView, tabProfile, tabTastings, tastings);
    }
    // Reached only via break. The id is resolved to its resource name so the exception message
    // shows which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
