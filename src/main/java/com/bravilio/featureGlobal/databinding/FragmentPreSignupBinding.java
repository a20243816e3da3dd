/*
 * Binds the fragment_pre_signup layout, a LinearLayout root holding one ComposeView child. The
 * class exposes that view as a single typed field. Both inflate overloads reach bind, which throws
 * if the child is absent.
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

public final class FragmentPreSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView preSignupComposeView;

  private FragmentPreSignupBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView preSignupComposeView) {
    this.rootView = rootView;
    this.preSignupComposeView = preSignupComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params here without attaching; addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pre_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreSignupBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, breaking out here always reports pre_signup_compose_view. If the root
    // is not a LinearLayout, the cast in the return throws ClassCastException.
    missingId: {
      id = R.id.pre_signup_compose_view;
      ComposeView preSignupComposeView = ViewBindings.findChildViewById(rootView, id);
      if (preSignupComposeView == null) {
        break missingId;
      }

      return new FragmentPreSignupBinding((LinearLayout) rootView, preSignupComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
