/*
 * Binds the login layout, a LinearLayout root with a single ComposeView, to typed fields; inflate
 * creates the tree, and bind checks for the view and returns the holder or throws.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView loginComposeView;

  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView loginComposeView) {
    this.rootView = rootView;
    this.loginComposeView = loginComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it; the
   * root is added after inflation, so bind still receives the layout's own root.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_compose_view;
      ComposeView loginComposeView = ViewBindings.findChildViewById(rootView, id);
      if (loginComposeView == null) {
        break missingId;
      }

      // getRoot later returns this same root, already narrowed to LinearLayout.
      return new FragmentLoginBinding((LinearLayout) rootView, loginComposeView);
    }
    // Example: with no login_compose_view in the tree, id still holds R.id.login_compose_view, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
