/*
 * Turns the sign-in layout into one object that holds a typed reference to each of its thirteen
 * required child views plus a nested binding for the sso block. Callers either pass a
 * LayoutInflater to inflate, which builds the tree from activity_sign_in and hands it to bind, or
 * call bind on a tree they already hold. bind resolves every id once, in a fixed order, and either
 * returns a fully populated instance or throws naming the first id it could not find. Because the
 * private constructor is reached only from bind after every check, no field of a returned instance
 * is null.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText;
import com.bravilio.ui.customview.BraviLioTextView;

public final class ActivitySignInBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; the cast in bind requires the
   * layout's top-level view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BraviLioEditText emailEt;

  @NonNull
  public final BraviLioTextView errorPassword;

  @NonNull
  public final ConstraintLayout or;

  @NonNull
  public final TextView or2;

  @NonNull
  public final BraviLioEditText passwordEt;

  @NonNull
  public final TextView passwordLostBtn;

  @NonNull
  public final TextView signInButton;

  @NonNull
  public final TextView signUpButton;

  /**
   * Nested binding, not a View: bind finds the sso_block subtree and wraps it with
   * SsoInfoBlockSigninBinding.bind, so that block's inner views are reached through this object.
   */
  @NonNull
  public final SsoInfoBlockSigninBinding ssoBlock;

  @NonNull
  public final BraviLioTextView text;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind once each reference has been checked as non-null.
   */
  private ActivitySignInBinding(@NonNull LinearLayout rootView,
      @NonNull BraviLioEditText emailEt, @NonNull BraviLioTextView errorPassword,
      @NonNull ConstraintLayout or, @NonNull TextView or2, @NonNull BraviLioEditText passwordEt,
      @NonNull TextView passwordLostBtn, @NonNull TextView signInButton,
      @NonNull TextView signUpButton, @NonNull SsoInfoBlockSigninBinding ssoBlock,
      @NonNull BraviLioTextView text, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.emailEt = emailEt;
    this.errorPassword = errorPassword;
    this.or = or;
    this.or2 = or2;
    this.passwordEt = passwordEt;
    this.passwordLostBtn = passwordLostBtn;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.ssoBlock = ssoBlock;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere; the caller has to place getRoot() itself.
   */
  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the inflater can build the root's layout params from it, but attaching
    // is always false here and is done at most once, below, by addView.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, on the same tree either way, so the lookups do not depend on
    // whether parent was given.
    return bind(root);
  }

  /**
   * Ids are checked in the order below and the method stops at the first one absent; for example,
   * if both password_et and title were missing, the exception would name password_et because it is
   * checked earlier.
   */
  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.email_et;
      BraviLioEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.error_password;
      BraviLioTextView errorPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorPassword == null) {
        break missingId;
      }

      id = R.id.or;
      ConstraintLayout or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.or_2;
      TextView or2 = ViewBindings.findChildViewById(rootView, id);
      if (or2 == null) {
        break missingId;
      }

      id = R.id.password_et;
      BraviLioEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_lost_btn;
      TextView passwordLostBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordLostBtn == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      TextView signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      TextView signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.sso_block;
      // Fetched as a plain View because only its subtree is needed to build the nested binding on
      // the next step.
      View ssoBlock = ViewBindings.findChildViewById(rootView, id);
      if (ssoBlock == null) {
        break missingId;
      }
      SsoInfoBlockSigninBinding binding_ssoBlock = SsoInfoBlockSigninBinding.bind(ssoBlock);

      id = R.id.text;
      BraviLioTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes rootView itself is a LinearLayout; another root type fails here with
      // ClassCastException even after every lookup has passed.
      return new ActivitySignInBinding((LinearLayout) rootView, emailEt, errorPassword, or, or2,
          passwordEt, passwordLostBtn, signInButton, signUpButton, binding_ssoBlock, text, text1,
          text2, title, toolbar);
    }
    // getResourceName returns the package-qualified form, package:id/entry, so the message names
    // the exact entry, for example the one ending in id/password_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
