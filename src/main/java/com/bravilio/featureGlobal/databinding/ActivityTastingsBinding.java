/*
 * Wraps the tastings layout in one object holding its LinearLayout root and a required
 * ComposeView. inflate builds the tree from activity_tastings and passes it to bind, which looks
 * up the ComposeView and throws with its resource name if it is absent. Nothing here puts content
 * into that view.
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

public final class ActivityTastingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView, the container for Compose content within this view tree; this class only finds
   * it and does not set what it shows.
   */
  @NonNull
  public final ComposeView tastingsComposeView;

  private ActivityTastingsBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView tastingsComposeView) {
    this.rootView = rootView;
    this.tastingsComposeView = tastingsComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTastingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTastingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call, so a true attachToParent adds the root once
    // through addView.
    View root = inflater.inflate(R.layout.activity_tastings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTastingsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.tastings_compose_view;
      ComposeView tastingsComposeView = ViewBindings.findChildViewById(rootView, id);
      if (tastingsComposeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, even after the ComposeView is
      // found.
      return new ActivityTastingsBinding((LinearLayout) rootView, tastingsComposeView);
    }
    // Only tastings_compose_view can be missing here, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
