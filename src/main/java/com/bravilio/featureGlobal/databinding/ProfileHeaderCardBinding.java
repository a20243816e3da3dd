/*
 * Binds profile_header_card: a LinearLayout root with a back container, a badge image, a name, a
 * nested MaterialCardView header, an AvatarRoundView picture, review and tastings count and label
 * TextViews, and a top icon row. bind looks up these ten children in alphabetical id order and
 * stops at the first one missing. Otherwise it builds a binding whose final fields point into that
 * view tree. The custom AvatarRoundView is found like any platform view, and the generic lookup
 * casts at assignment, so a view with that id but of another class throws ClassCastException
 * there.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.gamification.global.view.AvatarRoundView;

public final class ProfileHeaderCardBinding implements ViewBinding {
  /**
   * The outer LinearLayout; profileHeader is a separate card found among its descendants, not this
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView certifiedBadge;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialCardView profileHeader;

  /**
   * A custom view type, so the layout's profile_picture element must be an AvatarRoundView or bind
   * fails at the cast.
   */
  @NonNull
  public final AvatarRoundView profilePicture;

  @NonNull
  public final TextView reviewCount;

  @NonNull
  public final TextView reviewLabel;

  @NonNull
  public final TextView tastingsCount;

  @NonNull
  public final TextView tastingsLabel;

  @NonNull
  public final LinearLayout topIcons;

  private ProfileHeaderCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView certifiedBadge, @NonNull TextView name,
      @NonNull MaterialCardView profileHeader, @NonNull AvatarRoundView profilePicture,
      @NonNull TextView reviewCount, @NonNull TextView reviewLabel, @NonNull TextView tastingsCount,
      @NonNull TextView tastingsLabel, @NonNull LinearLayout topIcons) {
    this.rootView = rootView;
    this.back = back;
    this.certifiedBadge = certifiedBadge;
    this.name = name;
    this.profileHeader = profileHeader;
    this.profilePicture = profilePicture;
    this.reviewCount = reviewCount;
    this.reviewLabel = reviewLabel;
    this.tastingsCount = tastingsCount;
    this.tastingsLabel = tastingsLabel;
    this.topIcons = topIcons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching happens in the branch
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_header_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Ten checks in id order: a layout missing name and top_icons reports name, since name is
    // checked third and top_icons last.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.certified_badge;
      ImageView certifiedBadge = ViewBindings.findChildViewById(rootView, id);
      if (certifiedBadge == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_header;
      MaterialCardView profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      // findChildViewById returns a generic View subtype, so the cast to AvatarRoundView happens
      // on this assignment.
      AvatarRoundView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.review_count;
      TextView reviewCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.review_label;
      TextView reviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (reviewLabel == null) {
        break missingId;
      }

      id = R.id.tastings_count;
      TextView tastingsCount = ViewBindings.findChildViewById(rootView, id);
      if (tastingsCount == null) {
        break missingId;
      }

      id = R.id.tastings_label;
      TextView tastingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tastingsLabel == null) {
        break missingId;
      }

      id = R.id.top_icons;
      LinearLayout topIcons = ViewBindings.findChildViewById(rootView, id);
      if (topIcons == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root has another
      // type, even after all ten children were found.
      return new ProfileHeaderCardBinding((LinearLayout) rootView, back, certifiedBadge, name,
          profileHeader, profilePicture, reviewCount, reviewLabel, tastingsCount, tastingsLabel,
          topIcons);
    }
    // The message carries the resource name of the id left by the failed lookup, not its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
