/*
 * Holds typed references to the views of the fragment_profile layout. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the parent, and pass the root to
 * bind. bind finds each required child by id and builds the instance through the private
 * constructor. The first absent id stops the lookups and is turned into a NullPointerException
 * naming that id. The root is a NestedScrollView kept both in the private rootView_ field and in
 * profileFragment, while the public rootView field holds a separate ConstraintLayout child.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.profile.view.FollowLayoutView;
import com.bravilio.featureGlobal.profile.view.ProfileHeaderCard;
import com.bravilio.featureGlobal.profile.view.StatsView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot; bind stores the same object in
   * profileFragment.
   */
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final MaterialCardView aoc;

  @NonNull
  public final TextView aocLabel;

  @NonNull
  public final TextView aocTextview;

  @NonNull
  public final TextView emptyBottomText;

  @NonNull
  public final TextView emptyTopText;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final FollowLayoutView followCard;

  @NonNull
  public final ImageView locator;

  @NonNull
  public final MaterialCardView messageProfilage;

  @NonNull
  public final TextView profilageSettings;

  @NonNull
  public final TextView profilageText;

  @NonNull
  public final ProfileHeaderCard profileCard;

  /**
   * Not found by id: bind fills it with the root itself cast to NestedScrollView, so it is always
   * the same object that getRoot returns.
   */
  @NonNull
  public final NestedScrollView profileFragment;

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

  /**
   * A ConstraintLayout found under the root with R.id.root_view, not the top-level view; the
   * top-level view is in rootView_ and profileFragment.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatsView statsView;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView_,
      @NonNull MaterialCardView aoc, @NonNull TextView aocLabel, @NonNull TextView aocTextview,
      @NonNull TextView emptyBottomText, @NonNull TextView emptyTopText,
      @NonNull ConstraintLayout emptyView, @NonNull FollowLayoutView followCard,
      @NonNull ImageView locator, @NonNull MaterialCardView messageProfilage,
      @NonNull TextView profilageSettings, @NonNull TextView profilageText,
      @NonNull ProfileHeaderCard profileCard, @NonNull NestedScrollView profileFragment,
      @NonNull TabLayout profilePagerHeader, @NonNull MaterialCardView region,
      @NonNull ImageView regionImageview, @NonNull TextView regionLabel,
      @NonNull TextView regionTextview, @NonNull ConstraintLayout rootView,
      @NonNull StatsView statsView) {
    this.rootView_ = rootView_;
    this.aoc = aoc;
    this.aocLabel = aocLabel;
    this.aocTextview = aocTextview;
    this.emptyBottomText = emptyBottomText;
    this.emptyTopText = emptyTopText;
    this.emptyView = emptyView;
    this.followCard = followCard;
    this.locator = locator;
    this.messageProfilage = messageProfilage;
    this.profilageSettings = profilageSettings;
    this.profilageText = profilageText;
    this.profileCard = profileCard;
    this.profileFragment = profileFragment;
    this.profilePagerHeader = profilePagerHeader;
    this.region = region;
    this.regionImageview = regionImageview;
    this.regionLabel = regionLabel;
    this.regionTextview = regionTextview;
    this.rootView = rootView;
    this.statsView = statsView;
  }

  /**
   * Returns the NestedScrollView root, which is what a caller adds to a window or parent, rather
   * than the rootView field.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  /**
   * Passes no parent, so the root's layout params are not resolved against any container and the
   * view is left unattached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; with null the addView call throws
   * NullPointerException. Missing required children make bind throw as well.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params here; attaching
    // happens in the explicit addView step below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Always set just before its lookup, so when a lookup fails it still holds the id that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; only a full
    // run of lookups reaches the return inside.
    missingId: {
      id = R.id.aoc;
      // Lookups run in a fixed order and stop at the first null. For example, if aoc is present
      // but aoc_label is not, id equals R.id.aoc_label when the block breaks, and the message
      // names aoc_label.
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

      id = R.id.empty_bottom_text;
      TextView emptyBottomText = ViewBindings.findChildViewById(rootView, id);
      if (emptyBottomText == null) {
        break missingId;
      }

      id = R.id.empty_top_text;
      TextView emptyTopText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTopText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.follow_card;
      FollowLayoutView followCard = ViewBindings.findChildViewById(rootView, id);
      if (followCard == null) {
        break missingId;
      }

      id = R.id.locator;
      ImageView locator = ViewBindings.findChildViewById(rootView, id);
      if (locator == null) {
        break missingId;
      }

      id = R.id.message_profilage;
      MaterialCardView messageProfilage = ViewBindings.findChildViewById(rootView, id);
      if (messageProfilage == null) {
        break missingId;
      }

      id = R.id.profilage_settings;
      TextView profilageSettings = ViewBindings.findChildViewById(rootView, id);
      if (profilageSettings == null) {
        break missingId;
      }

      id = R.id.profilage_text;
      TextView profilageText = ViewBindings.findChildViewById(rootView, id);
      if (profilageText == null) {
        break missingId;
      }

      id = R.id.profile_card;
      ProfileHeaderCard profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      // No null check is needed because this is the root itself. If the view passed to bind is not
      // a NestedScrollView, this cast throws ClassCastException after the earlier lookups have
      // already passed.
      NestedScrollView profileFragment = (NestedScrollView) rootView;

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

      id = R.id.root_view;
      // This local is the ConstraintLayout child; despite sharing its name with the rootView_
      // field, it becomes the rootView field through the constructor.
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.stats_view;
      StatsView statsView = ViewBindings.findChildViewById(rootView, id);
      if (statsView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. The cast root fills
      // rootView_, and the local rootView_ fills the public rootView field.
      return new FragmentProfileBinding((NestedScrollView) rootView, aoc, aocLabel, aocTextview,
          emptyBottomText, emptyTopText, emptyView, followCard, locator, messageProfilage,
          profilageSettings, profilageText, profileCard, profileFragment, profilePagerHeader,
          region, regionImageview, regionLabel, regionTextview, rootView_, statsView);
    }
    // Reached only through a break. The numeric id is resolved to its full resource name for the
    // message, and an exception is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
