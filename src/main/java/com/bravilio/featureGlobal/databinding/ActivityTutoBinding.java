/*
 * Wraps the tuto layout in one object holding its ConstraintLayout root and a required
 * ComposeView. inflate builds the tree from activity_tuto and passes it to bind, which looks up
 * the ComposeView and throws with its resource name if it is absent. Nothing here puts content
 * into that view.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class ActivityTutoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView that serves as the container for Compose content; this class only finds it and
   * sets nothing inside it.
   */
  @NonNull
  public final ComposeView tutoComposeView;

  private ActivityTutoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView tutoComposeView) {
    this.rootView = rootView;
    this.tutoComposeView = tutoComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params; attaching happens separately, below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tuto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.tuto_compose_view;
      ComposeView tutoComposeView = ViewBindings.findChildViewById(rootView, id);
      if (tutoComposeView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; another root type throws
      // ClassCastException.
      return new ActivityTutoBinding((ConstraintLayout) rootView, tutoComposeView);
    }
    // Only tuto_compose_view can be missing here, so this always reports that entry's
    // package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
