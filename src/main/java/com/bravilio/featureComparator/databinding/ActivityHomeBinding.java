/*
 * Binds the home layout, whose LinearLayout root holds three child views: a banner image, a
 * ComposeView and a ConstraintLayout for the splash screen. inflate builds R.layout.activity_home
 * and delegates to bind. bind checks the three ids in order and either returns a complete binding
 * or throws with the first missing name.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Same object as the view given to bind; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  /**
   * A ComposeView, so this child is drawn by Jetpack Compose content set on it by callers, not by
   * inflated XML children.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout splashScreenInstant;

  /**
   * Private: bind is the only path in, and it guarantees that none of the three views is null.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout splashScreenInstant) {
    this.rootView = rootView;
    this.banner = banner;
    this.composeView = composeView;
    this.splashScreenInstant = splashScreenInstant;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root even when a parent is given; the parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource id.
    int id;
    // With three lookups, the reported id is banner, compose_view or splash_screen_instant,
    // whichever is first found absent in that order.
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.splash_screen_instant;
      ConstraintLayout splashScreenInstant = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenInstant == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, banner, composeView,
          splashScreenInstant);
    }
    // Only reached through a break; the message names the missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
