/*
 * Binds appbar_view, a RelativeLayout root holding three BraviLioTextView labels and two
 * AppCompatImageView icons, to typed final fields. Both inflate overloads funnel into bind. bind
 * resolves the five children in field order and throws a NullPointerException naming the first
 * missing id, so a returned binding has all five set.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.BraviLioTextView;

public final class AppbarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BraviLioTextView appbarTitle;

  @NonNull
  public final BraviLioTextView buttonLabel;

  @NonNull
  public final BraviLioTextView cellarBottleCount;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView wadLogo;

  private AppbarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BraviLioTextView appbarTitle, @NonNull BraviLioTextView buttonLabel,
      @NonNull BraviLioTextView cellarBottleCount, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatImageView wadLogo) {
    this.rootView = rootView;
    this.appbarTitle = appbarTitle;
    this.buttonLabel = buttonLabel;
    this.cellarBottleCount = cellarBottleCount;
    this.iconView = iconView;
    this.wadLogo = wadLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. With a null parent the inflater has no parent to build LayoutParams from
    // the root's layout attributes, so those attributes are not applied to the root at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, which bind expects.
    // When attachToParent is true, the root is added afterwards through addView, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.appbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error.
    int id;
    missingId: {
      // Lookups run in the same order as the fields and constructor parameters. If both
      // appbar_title and wad_logo are missing, only appbar_title is reported, because bind stops
      // at the first failure.
      id = R.id.appbar_title;
      BraviLioTextView appbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (appbarTitle == null) {
        break missingId;
      }

      id = R.id.button_label;
      BraviLioTextView buttonLabel = ViewBindings.findChildViewById(rootView, id);
      if (buttonLabel == null) {
        break missingId;
      }

      id = R.id.cellar_bottle_count;
      BraviLioTextView cellarBottleCount = ViewBindings.findChildViewById(rootView, id);
      if (cellarBottleCount == null) {
        break missingId;
      }

      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.wad_logo;
      AppCompatImageView wadLogo = ViewBindings.findChildViewById(rootView, id);
      if (wadLogo == null) {
        break missingId;
      }

      // Three arguments are BraviLioTextView and two are AppCompatImageView. Their order must
      // match the constructor, because a swap within a type compiles.
      return new AppbarViewBinding((RelativeLayout) rootView, appbarTitle, buttonLabel,
          cellarBottleCount, iconView, wadLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
