/*
 * Binds the fragment_personal_infos layout, whose root is a ScrollView, to typed fields for its
 * name, email, username and password inputs, the three-part birth date inputs, gender chips, error
 * labels, profile picture, shop selector, logout control and save button. Both inflate overloads
 * end in bind. bind looks up 21 children by id and uses the root itself as the scrollview field.
 * The first missing id stops the lookups and throws, so a returned instance never carries a null
 * view. The fields are final and are set once in the private constructor.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText;
import com.bravilio.featureGlobal.common.ui.form.field.FieldOpenScreen;
import com.bravilio.ui.customview.BraviLioTextButton;
import com.bravilio.ui.customview.BraviLioTextView;

public final class FragmentPersonalInfosBinding implements ViewBinding {
  /**
   * Same object as the public scrollview field, typed as ScrollView so getRoot needs no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BraviLioTextView birthdateTextview;

  /**
   * The birth date is entered through three separate edit texts for day, month and year, each
   * bound on its own, and errorBirthdate is the label bound next to them.
   */
  @NonNull
  public final BraviLioEditText birthdayEdittext;

  @NonNull
  public final BraviLioEditText birthmonthEdittext;

  @NonNull
  public final BraviLioEditText birthyearEdittext;

  @NonNull
  public final BraviLioTextView errorBirthdate;

  @NonNull
  public final BraviLioTextView errorGender;

  @NonNull
  public final BraviLioEditText firstnameEdittext;

  @NonNull
  public final BraviLioEditText formEmailEt;

  /**
   * A LinearLayout container, separate from the manButton and womanButton chips, which are bound
   * on their own.
   */
  @NonNull
  public final LinearLayout gender;

  @NonNull
  public final BraviLioEditText lastnameEdittext;

  /**
   * Typed as a LinearLayout, not a button widget, so only View and ViewGroup methods are available
   * on it without a cast.
   */
  @NonNull
  public final LinearLayout logoutCcuBtn;

  @NonNull
  public final BraviLioTextView logoutCcuTextview;

  @NonNull
  public final Chip manButton;

  @NonNull
  public final BraviLioEditText passwordEt;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ConstraintLayout profilePictureBlock;

  @NonNull
  public final BraviLioTextButton saveEditingBtn;

  /**
   * Not looked up by id: bind fills it with the root view cast to ScrollView, so it and getRoot
   * return the same instance.
   */
  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView shopMessage;

  /**
   * Bound as the FieldOpenScreen type, so a view with this id of any other type makes the cast in
   * bind fail.
   */
  @NonNull
  public final FieldOpenScreen shopSelector;

  @NonNull
  public final BraviLioEditText usernameEdittext;

  @NonNull
  public final Chip womanButton;

  /**
   * Only bind calls this constructor. Its parameters follow the field order, and since many share
   * a type, such as ten BraviLioEditText or BraviLioTextView views, swapped arguments would still
   * compile.
   */
  private FragmentPersonalInfosBinding(@NonNull ScrollView rootView,
      @NonNull BraviLioTextView birthdateTextview,
      @NonNull BraviLioEditText birthdayEdittext,
      @NonNull BraviLioEditText birthmonthEdittext,
      @NonNull BraviLioEditText birthyearEdittext,
      @NonNull BraviLioTextView errorBirthdate, @NonNull BraviLioTextView errorGender,
      @NonNull BraviLioEditText firstnameEdittext, @NonNull BraviLioEditText formEmailEt,
      @NonNull LinearLayout gender, @NonNull BraviLioEditText lastnameEdittext,
      @NonNull LinearLayout logoutCcuBtn, @NonNull BraviLioTextView logoutCcuTextview,
      @NonNull Chip manButton, @NonNull BraviLioEditText passwordEt,
      @NonNull ImageView profilePicture, @NonNull ConstraintLayout profilePictureBlock,
      @NonNull BraviLioTextButton saveEditingBtn, @NonNull ScrollView scrollview,
      @NonNull TextView shopMessage, @NonNull FieldOpenScreen shopSelector,
      @NonNull BraviLioEditText usernameEdittext, @NonNull Chip womanButton) {
    this.rootView = rootView;
    this.birthdateTextview = birthdateTextview;
    this.birthdayEdittext = birthdayEdittext;
    this.birthmonthEdittext = birthmonthEdittext;
    this.birthyearEdittext = birthyearEdittext;
    this.errorBirthdate = errorBirthdate;
    this.errorGender = errorGender;
    this.firstnameEdittext = firstnameEdittext;
    this.formEmailEt = formEmailEt;
    this.gender = gender;
    this.lastnameEdittext = lastnameEdittext;
    this.logoutCcuBtn = logoutCcuBtn;
    this.logoutCcuTextview = logoutCcuTextview;
    this.manButton = manButton;
    this.passwordEt = passwordEt;
    this.profilePicture = profilePicture;
    this.profilePictureBlock = profilePictureBlock;
    this.saveEditingBtn = saveEditingBtn;
    this.scrollview = scrollview;
    this.shopMessage = shopMessage;
    this.shopSelector = shopSelector;
    this.usernameEdittext = usernameEdittext;
    this.womanButton = womanButton;
  }

  /**
   * The return type is narrowed from View to ScrollView, so callers get the scroll container
   * directly.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens next through addView, so inflation
    // never attaches by itself.
    View root = inflater.inflate(R.layout.fragment_personal_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfosBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null breaks out of this labelled block to the shared error path
    // below, skipping the constructor entirely.
    missingId: {
      // Lookups run in field order. If both error_gender and shop_message were missing, id would
      // hold error_gender when the block is left, so only that first one is reported.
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

      id = R.id.error_birthdate;
      BraviLioTextView errorBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (errorBirthdate == null) {
        break missingId;
      }

      id = R.id.error_gender;
      BraviLioTextView errorGender = ViewBindings.findChildViewById(rootView, id);
      if (errorGender == null) {
        break missingId;
      }

      id = R.id.firstname_edittext;
      BraviLioEditText firstnameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (firstnameEdittext == null) {
        break missingId;
      }

      id = R.id.form_email_et;
      BraviLioEditText formEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (formEmailEt == null) {
        break missingId;
      }

      id = R.id.gender;
      LinearLayout gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.lastname_edittext;
      BraviLioEditText lastnameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (lastnameEdittext == null) {
        break missingId;
      }

      id = R.id.logout_ccu_btn;
      LinearLayout logoutCcuBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutCcuBtn == null) {
        break missingId;
      }

      id = R.id.logout_ccu_textview;
      BraviLioTextView logoutCcuTextview = ViewBindings.findChildViewById(rootView, id);
      if (logoutCcuTextview == null) {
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

      id = R.id.profile_picture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.profile_picture_block;
      ConstraintLayout profilePictureBlock = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureBlock == null) {
        break missingId;
      }

      id = R.id.save_editing_btn;
      BraviLioTextButton saveEditingBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveEditingBtn == null) {
        break missingId;
      }

      // After 17 lookups have passed, the root itself becomes the scrollview field; a root that is
      // not a ScrollView throws ClassCastException here, before shop_message and the remaining
      // three ids are checked.
      ScrollView scrollview = (ScrollView) rootView;

      id = R.id.shop_message;
      TextView shopMessage = ViewBindings.findChildViewById(rootView, id);
      if (shopMessage == null) {
        break missingId;
      }

      id = R.id.shop_selector;
      FieldOpenScreen shopSelector = ViewBindings.findChildViewById(rootView, id);
      if (shopSelector == null) {
        break missingId;
      }

      id = R.id.username_edittext;
      BraviLioEditText usernameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (usernameEdittext == null) {
        break missingId;
      }

      id = R.id.woman_button;
      Chip womanButton = ViewBindings.findChildViewById(rootView, id);
      if (womanButton == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding root and once, already cast above, as
      // scrollview.
      return new FragmentPersonalInfosBinding((ScrollView) rootView, birthdateTextview,
          birthdayEdittext, birthmonthEdittext, birthyearEdittext, errorBirthdate, errorGender,
          firstnameEdittext, formEmailEt, gender, lastnameEdittext, logoutCcuBtn,
          logoutCcuTextview, manButton, passwordEt, profilePicture, profilePictureBlock,
          saveEditingBtn, scrollview, shopMessage, shopSelector, usernameEdittext, womanButton);
    }
    // getResourceName yields the full package:type/entry form of the failed id, which the message
    // appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
