/*
 * Connects three clickable views of the sign-in layout to handler methods on the activity through
 * ButterKnife's debouncing click listeners. The constructor looks up each view under the given
 * root and fails at once if one is missing. It keeps a reference to each view so that unbind can
 * remove the listener later. Call unbind at most once per instance; it releases both the activity
 * and the views.
 */
package com.bravilio.featureGlobal.auth.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;
  /**
   * Held only so unbind can remove the listener, since the activity has no field for these views.
   */
  private View signInButtonClickView;
  private View passwordLostButtonClickView;
  private View signUpButtonClickView;

  /**
   * The window's decor view is the search root, so the activity's content must already be set or
   * every required-view lookup throws.
   */
  public SignInActivity_ViewBinding(SignInActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(SignInActivity signInActivity, View view) {
    this.target = signInActivity;
    View signInButton = Utils.findRequiredView(view, R.id.sign_in_button, "method 'onClickConnectButton'");
    signInButtonClickView = signInButton;
    // A debounced click drops further clicks on this view, or on any other debounced view, until
    // the main thread runs the task that enables clicks again.
    signInButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        signInActivity.onClickConnectButton();
      }
    });
    View passwordLostButton = Utils.findRequiredView(view, R.id.password_lost_btn, "method 'onClickPasswordLostButton'");
    passwordLostButtonClickView = passwordLostButton;
    passwordLostButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        signInActivity.onClickPasswordLostButton();
      }
    });
    View signUpButton = Utils.findRequiredView(view, R.id.sign_up_button, "method 'onClickSignUpButton'");
    signUpButtonClickView = signUpButton;
    signUpButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        signInActivity.onClickSignUpButton();
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity signInActivity = target;
    // The first call clears target, so a second call stops here instead of touching views that
    // were already nulled.
    if (signInActivity == null) { throw new IllegalStateException("Bindings already cleared."); }
    target = null;

    signInButtonClickView.setOnClickListener(null);
    signInButtonClickView = null;
    passwordLostButtonClickView.setOnClickListener(null);
    passwordLostButtonClickView = null;
    signUpButtonClickView.setOnClickListener(null);
    signUpButtonClickView = null;
  }
}
