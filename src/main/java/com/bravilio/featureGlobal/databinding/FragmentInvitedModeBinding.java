/*
 * Binds the invited mode layout, a LinearLayout root with one ComposeView beneath it; inflate
 * feeds bind, and bind either returns the holder or throws.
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

public final class FragmentInvitedModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView invitedModeComposeView;

  private FragmentInvitedModeBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView invitedModeComposeView) {
    this.rootView = rootView;
    this.invitedModeComposeView = invitedModeComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no LayoutParams from its XML until a container adds it.
   */
  @NonNull
  public static FragmentInvitedModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitedModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invited_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree from any source, not only from inflate, as long as invited_mode_compose_view is
   * a descendant of rootView; the root itself is not searched.
   */
  @NonNull
  public static FragmentInvitedModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.invited_mode_compose_view;
      ComposeView invitedModeComposeView = ViewBindings.findChildViewById(rootView, id);
      if (invitedModeComposeView == null) {
        break missingId;
      }

      return new FragmentInvitedModeBinding((LinearLayout) rootView, invitedModeComposeView);
    }
    // Reached only when the lookup returned null; resolves the stored id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
