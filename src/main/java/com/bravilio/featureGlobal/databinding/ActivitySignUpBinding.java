/*
 * Turns the sign-up layout into one object that holds a typed reference to each of its twenty-one
 * required child views plus a nested binding for the sso block. inflate builds the tree from
 * activity_sign_up and passes it to bind; bind can also be called directly on an existing tree.
 * bind walks the ids in the alphabetical order of its fields, keeps each found view in a local,
 * and only after the last one succeeds hands them all to the private constructor. The first id
 * that cannot be found ends the walk and is reported by its resource name, so a returned instance
 * never holds a null field.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText;
import com.bravilio.featureGlobal.common.ui.customview.profile.PasswordIndicatorView;
import com.bravilio.ui.customview.BraviLioTextButton;
import com.bravilio.ui.customview.BraviLioTextView;

public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the tree's root to LinearLayout, so the layout must keep that
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alreadyRegistered;

  @NonNull
  public final BraviLioTextView birthdateTextview;

  /**
   * Day, month and year are three separate edit texts, each looked up and required on its own;
   * bind does not combine them.
   */
  @NonNull
  public final BraviLioEditText birthdayEdittext;

  @NonNull
  public final BraviLioEditText birthmonthEdittext;

  @NonNull
  public final BraviLioEditText birthyearEdittext;

  @NonNull
  public final BraviLioTextView ccuText;

  @NonNull
  public final BraviLioTextView cguText;

  @NonNull
  public final BraviLioEditText confirmPasswordEt;

  @NonNull
  public final BraviLioEditText emailEt;

  @NonNull
  public final BraviLioEditText firstnameEt;

  @NonNull
  public final BraviLioTextView formErrorBirthdate;

  @NonNull
  public final BraviLioTextView formErrorGender;

  /**
   * Held as a LinearLayout; bind looks up manButton and womanButton from the root like every other
   * view and does not check that they sit inside this one.
   */
  @NonNull
  public final LinearLayout gender;

  @NonNull
  public final BraviLioEditText lastnameEt;

  @NonNull
  public final Chip manButton;

  @NonNull
  public final BraviLioEditText passwordEt;

  @NonNull
  public final BraviLioTextButton signUpButton;

  /**
   * A binding object rather than a View, built by SsoInfoBlockSignupBinding.bind from the
   * sso_block subtree once that view is found.
   */
  @NonNull
  public final SsoInfoBlockSignupBinding ssoBlock;

  /**
   * A PasswordIndicatorView found by id like the other views; nothing in this class links it to
   * passwordEt or confirmPasswordEt.
   */
  @NonNull
  public final PasswordIndicatorView ssoPasswordIndicator;

  @NonNull
  public final BraviLioTextView text;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Chip womanButton;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every argument
   * only after its null check.
   */
  private ActivitySignUpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alreadyRegistered, @NonNull BraviLioTextView birthdateTextview,
      @NonNull BraviLioEditText birthdayEdittext,
      @NonNull BraviLioEditText birthmonthEdittext,
      @NonNull BraviLioEditText birthyearEdittext, @NonNull BraviLioTextView ccuText,
      @NonNull BraviLioTextView cguText, @NonNull BraviLioEditText confirmPasswordEt,
      @NonNull BraviLioEditText emailEt, @NonNull BraviLioEditText firstnameEt,
      @NonNull BraviLioTextView formErrorBirthdate,
      @NonNull BraviLioTextView formErrorGender, @NonNull LinearLayout gender,
      @NonNull BraviLioEditText lastnameEt, @NonNull Chip manButton,
      @NonNull BraviLioEditText passwordEt, @NonNull BraviLioTextButton signUpButton,
      @NonNull SsoInfoBlockSignupBinding ssoBlock,
      @NonNull PasswordIndicatorView ssoPasswordIndicator, @NonNull BraviLioTextView text,
      @NonNull MaterialToolbar toolbar, @NonNull Chip womanButton) {
    this.rootView = rootView;
    this.alreadyRegistered = alreadyRegistered;
    this.birthdateTextview = birthdateTextview;
    this.birthdayEdittext = birthdayEdittext;
    this.birthmonthEdittext = birthmonthEdittext;
    this.birthyearEdittext = birthyearEdittext;
    this.ccuText = ccuText;
    this.cguText = cguText;
    this.confirmPasswordEt = confirmPasswordEt;
    this.emailEt = emailEt;
    this.firstnameEt = firstnameEt;
    this.formErrorBirthdate = formErrorBirthdate;
    this.formErrorGender = formErrorGender;
    this.gender = gender;
    this.lastnameEt = lastnameEt;
    this.manButton = manButton;
    this.passwordEt = passwordEt;
    this.signUpButton = signUpButton;
    this.ssoBlock = ssoBlock;
    this.ssoPasswordIndicator = ssoPasswordIndicator;
    this.text = text;
    this.toolbar = toolbar;
    this.womanButton = womanButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root has no container layout params until the
   * caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call; when attachToParent is true, the root is
    // added afterward by addView, once.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound after any attach, so lookups run on the same views whichever overload was
    // used.
    return bind(root);
  }

  /**
   * Resolves twenty-two ids in a fixed order; for example, if both cgu_text and toolbar were
   * absent, the exception would name cgu_text because it is checked earlier.
   */
  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.already_registered;
      TextView alreadyRegistered = ViewBindings.findChildViewById(rootView, id);
      if (alreadyRegistered == null) {
        break missingId;
      }

      id = R.id.birthdate_textview;
      BraviLioTextView birthdateTextview = ViewBindings.findChildViewById(rootView, id);
      if (birthdateTextview == null) {
        break missingId;
      }

      id = R.id.birthday_edittext;
      BraviLioEditText birthdayEdittext = ViewBindings.findChildViewById(rootView, id);
      if (birthdayEdittext == null) {
        break missingId;
      }

      id = R.id.birthmonth_edittext;
      BraviLioEditText birthmonthEdittext = ViewBindings.findChildViewById(rootView, id);
      if (birthmonthEdittext == null) {
        break missingId;
      }

      id = R.id.birthyear_edittext;
      BraviLioEditText birthyearEdittext = ViewBindings.findChildViewById(rootView, id);
      if (birthyearEdittext == null) {
        break missingId;
      }

      id = R.id.ccu_text;
      BraviLioTextView ccuText = ViewBindings.findChildViewById(rootView, id);
      if (ccuText == null) {
        break missingId;
      }

      id = R.id.cgu_text;
      BraviLioTextView cguText = ViewBindings.findChildViewById(rootView, id);
      if (cguText == null) {
        break missingId;
      }

      id = R.id.confirm_password_et;
      BraviLioEditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      // Ids such as email_et, password_et, sso_block, text and toolbar are resolved only within
      // rootView, so a view with the same id in another layout does not satisfy this check.
      id = R.id.email_et;
      BraviLioEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.firstname_et;
      BraviLioEditText firstnameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstnameEt == null) {
        break missingId;
      }

      id = R.id.form_error_birthdate;
      BraviLioTextView formErrorBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (formErrorBirthdate == null) {
        break missingId;
      }

      id = R.id.form_error_gender;
      BraviLioTextView formErrorGender = ViewBindings.findChildViewById(rootView, id);
      if (formErrorGender == null) {
        break missingId;
      }

      id = R.id.gender;
      LinearLayout gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.lastname_et;
      BraviLioEditText lastnameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastnameEt == null) {
        break missingId;
      }

      id = R.id.man_button;
      Chip manButton = ViewBindings.findChildViewById(rootView, id);
      if (manButton == null) {
        break missingId;
      }

      id = R.id.password_et;
      BraviLioEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      BraviLioTextButton signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.sso_block;
      View ssoBlock = ViewBindings.findChildViewById(rootView, id);
      if (ssoBlock == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so its own bind runs even if a
      // later id such as toolbar then turns out to be missing.
      SsoInfoBlockSignupBinding binding_ssoBlock = SsoInfoBlockSignupBinding.bind(ssoBlock);

      id = R.id.sso_password_indicator;
      PasswordIndicatorView ssoPasswordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ssoPasswordIndicator == null) {
        break missingId;
      }

      id = R.id.text;
      BraviLioTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.woman_button;
      Chip womanButton = ViewBindings.findChildViewById(rootView, id);
      if (womanButton == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly; several neighbours
      // share a type, so a swap would still compile and wire the wrong view to a field.
      return new ActivitySignUpBinding((LinearLayout) rootView, alreadyRegistered, birthdateTextview,
          birthdayEdittext, birthmonthEdittext, birthyearEdittext, ccuText, cguText,
          confirmPasswordEt, emailEt, firstnameEt, formErrorBirthdate, formErrorGender, gender,
          lastnameEt, manButton, passwordEt, signUpButton, binding_ssoBlock, ssoPasswordIndicator,
          text, toolbar, womanButton);
    }
    // Turns the id left behind by the break into its package-qualified resource name, which is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
