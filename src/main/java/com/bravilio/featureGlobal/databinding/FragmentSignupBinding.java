/*
 * Binds the fragment_signup layout, a LinearLayout root that holds one required ComposeView. Both
 * inflate overloads end in bind, which checks for that view and builds a binding whose fields
 * never change.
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

@SuppressWarnings("all")
public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null, because bind throws before the constructor runs if the view cannot be found.
   */
  @NonNull
  public final ComposeView signupComposeView;

  private FragmentSignupBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView signupComposeView) {
    this.rootView = rootView;
    this.signupComposeView = signupComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params derived from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation so bind receives the layout root; passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the check and the throw happen
    // inline.
    int id = R.id.signup_compose_view;
    ComposeView signupComposeView = ViewBindings.findChildViewById(rootView, id);
    if (signupComposeView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a LinearLayout.
    return new FragmentSignupBinding((LinearLayout) rootView, signupComposeView);
  }
}
