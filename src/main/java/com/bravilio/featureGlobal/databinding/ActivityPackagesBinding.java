/*
 * Inflates the activity_packages layout and binds its ComposeView, found by id, together with the
 * LinearLayout root. The packagesOptionsLayout field is that same root, taken by cast rather than
 * by lookup, so it and getRoot return one object. bind throws a NullPointerException naming the
 * ComposeView's id when that view is absent.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class ActivityPackagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView packagesOptionsComposeView;

  /**
   * The same instance as rootView.
   */
  @NonNull
  public final LinearLayout packagesOptionsLayout;

  private ActivityPackagesBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView packagesOptionsComposeView,
      @NonNull LinearLayout packagesOptionsLayout) {
    this.rootView = rootView;
    this.packagesOptionsComposeView = packagesOptionsComposeView;
    this.packagesOptionsLayout = packagesOptionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the layout root as the value bind receives. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.packages_options_compose_view;
      ComposeView packagesOptionsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (packagesOptionsComposeView == null) {
        break missingId;
      }

      // Cast from the root because findChildViewById searches only descendants; a root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout packagesOptionsLayout = (LinearLayout) rootView;

      return new ActivityPackagesBinding((LinearLayout) rootView, packagesOptionsComposeView,
          packagesOptionsLayout);
    }
    // Only the ComposeView lookup can break out of the block, so the message always names
    // packages_options_compose_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
