/*
 * Connects four clickable views of the sign-up layout to handler methods on the activity, each
 * through a debouncing listener. Each lookup is required, and a missing id throws with the handler
 * name in the message. The two gender buttons share one handler that receives the clicked view.
 * The binding keeps every clicked view so unbind can detach all four listeners, and unbind may run
 * only once.
 */
package com.bravilio.featureGlobal.auth.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;
  private View signUpButtonClickView;
  private View alreadyRegisteredClickView;
  private View genderOneClickView;
  private View genderTwoClickView;

  /**
   * Searches from the window's decor view, so the activity's layout must be set before this runs
   * or the lookups throw.
   */
  public SignUpActivity_ViewBinding(SignUpActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(SignUpActivity signUpActivity, View view) {
    this.target = signUpActivity;
    // If sign_up_button is absent, findRequiredView throws an IllegalStateException that names the
    // handler given in this description.
    View signUpButton = Utils.findRequiredView(view, R.id.sign_up_button, "method 'onClickSignUpButton'");
    signUpButtonClickView = signUpButton;
    signUpButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        signUpActivity.onClickSignUpButton();
      }
    });
    View alreadyRegistered = Utils.findRequiredView(view, R.id.already_registered, "method 'onClickOnAlreadyRegistered'");
    alreadyRegisteredClickView = alreadyRegistered;
    alreadyRegistered.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        signUpActivity.onClickOnAlreadyRegistered();
      }
    });
    View genderOneButton = Utils.findRequiredView(view, R.id.gender_one_button, "method 'onClickGenderButton'");
    genderOneClickView = genderOneButton;
    genderOneButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the shared handler tell gender_one_button from gender_two_button, because
        // the other button makes this same call with its own view.
        signUpActivity.onClickGenderButton(v);
      }
    });
    View genderTwoButton = Utils.findRequiredView(view, R.id.gender_two_button, "method 'onClickGenderButton'");
    genderTwoClickView = genderTwoButton;
    genderTwoButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        signUpActivity.onClickGenderButton(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity signUpActivity = target;
    // target is nulled on the first call, so calling unbind again fails at this check.
    if (signUpActivity == null) { throw new IllegalStateException("Bindings already cleared."); }
    target = null;

    signUpButtonClickView.setOnClickListener(null);
    signUpButtonClickView = null;
    alreadyRegisteredClickView.setOnClickListener(null);
    alreadyRegisteredClickView = null;
    genderOneClickView.setOnClickListener(null);
    genderOneClickView = null;
    genderTwoClickView.setOnClickListener(null);
    genderTwoClickView = null;
  }
}
