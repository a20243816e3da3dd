/*
 * Binds the signup form layout to typed references. inflate builds the view tree from the layout
 * resource, optionally attaches it to a parent, and hands it to bind. bind looks up nineteen child
 * views by id and wraps them, with the root, in one holder whose fields are all final. It either
 * succeeds with every reference set or throws, so no field is ever left null, and callers read the
 * public fields instead of searching the tree themselves.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText;
import com.bravilio.ui.customview.BraviLioTextButton;
import com.bravilio.ui.customview.BraviLioTextView;

public final class FragmentFormSignupBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is exposed only through getRoot, which satisfies the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BraviLioTextView birthdateTextview;

  @NonNull
  public final BraviLioEditText birthdayEdittext;

  @NonNull
  public final BraviLioEditText birthmonthEdittext;

  @NonNull
  public final BraviLioEditText birthyearEdittext;

  @NonNull
  public final BraviLioTextView cguTv;

  @NonNull
  public final BraviLioTextView charteTv;

  @NonNull
  public final BraviLioEditText cityEdittext;

  @NonNull
  public final BraviLioEditText firstnameEdittext;

  @NonNull
  public final BraviLioEditText formEmailEt;

  @NonNull
  public final BraviLioTextView formErrorBirthdate;

  @NonNull
  public final BraviLioTextView formErrorGender;

  @NonNull
  public final LinearLayout gender;

  @NonNull
  public final BraviLioEditText lastnameEdittext;

  @NonNull
  public final Chip manButton;

  @NonNull
  public final BraviLioTextButton nextBtn;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final ConstraintLayout profilePictureBlock;

  @NonNull
  public final BraviLioEditText usernameEdittext;

  @NonNull
  public final Chip womanButton;

  /**
   * Private, so instances come only from bind, which null-checks every argument first; the
   * constructor itself only stores references.
   */
  private FragmentFormSignupBinding(@NonNull LinearLayout rootView,
      @NonNull BraviLioTextView birthdateTextview, @NonNull BraviLioEditText birthdayEdittext,
      @NonNull BraviLioEditText birthmonthEdittext,
      @NonNull BraviLioEditText birthyearEdittext, @NonNull BraviLioTextView cguTv,
      @NonNull BraviLioTextView charteTv, @NonNull BraviLioEditText cityEdittext,
      @NonNull BraviLioEditText firstnameEdittext, @NonNull BraviLioEditText formEmailEt,
      @NonNull BraviLioTextView formErrorBirthdate, @NonNull BraviLioTextView formErrorGender,
      @NonNull LinearLayout gender, @NonNull BraviLioEditText lastnameEdittext,
      @NonNull Chip manButton, @NonNull BraviLioTextButton nextBtn,
      @NonNull ImageView profilePicture, @NonNull ConstraintLayout profilePictureBlock,
      @NonNull BraviLioEditText usernameEdittext, @NonNull Chip womanButton) {
    this.rootView = rootView;
    this.birthdateTextview = birthdateTextview;
    this.birthdayEdittext = birthdayEdittext;
    this.birthmonthEdittext = birthmonthEdittext;
    this.birthyearEdittext = birthyearEdittext;
    this.cguTv = cguTv;
    this.charteTv = charteTv;
    this.cityEdittext = cityEdittext;
    this.firstnameEdittext = firstnameEdittext;
    this.formEmailEt = formEmailEt;
    this.formErrorBirthdate = formErrorBirthdate;
    this.formErrorGender = formErrorGender;
    this.gender = gender;
    this.lastnameEdittext = lastnameEdittext;
    this.manButton = manButton;
    this.nextBtn = nextBtn;
    this.profilePicture = profilePicture;
    this.profilePictureBlock = profilePictureBlock;
    this.usernameEdittext = usernameEdittext;
    this.womanButton = womanButton;
  }

  /**
   * Returns the same LinearLayout given to bind, narrowed from View by the covariant return so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; without a parent the inflater
   * creates no LayoutParams for the root, so its XML layout_width and layout_height apply only
   * once a container adds it.
   */
  @NonNull
  public static FragmentFormSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent is still used to build the root's
    // LayoutParams, but inflate then returns the layout's own root rather than the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_form_signup, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids in a fixed order, writing each into the shared id variable before
   * searching, so a break leaves id naming the first view not found;
   * ViewBindings.findChildViewById searches beneath rootView but never matches rootView itself.
   */
  @NonNull
  public static FragmentFormSignupBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, and reaching the
    // return at its end means all nineteen views were found.
    missingId: {
      id = R.id.birthdate_textview;
      BraviLioTextView birthdateTextview = ViewBindings.findChildViewById(rootView, id);
      // A view with this id but of another class does not give null here; the unchecked generic
      // cast fails with ClassCastException at the assignment instead.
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

      id = R.id.cgu_tv;
      BraviLioTextView cguTv = ViewBindings.findChildViewById(rootView, id);
      if (cguTv == null) {
        break missingId;
      }

      id = R.id.charte_tv;
      BraviLioTextView charteTv = ViewBindings.findChildViewById(rootView, id);
      if (charteTv == null) {
        break missingId;
      }

      id = R.id.city_edittext;
      BraviLioEditText cityEdittext = ViewBindings.findChildViewById(rootView, id);
      if (cityEdittext == null) {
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

      id = R.id.lastname_edittext;
      BraviLioEditText lastnameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (lastnameEdittext == null) {
        break missingId;
      }

      id = R.id.man_button;
      Chip manButton = ViewBindings.findChildViewById(rootView, id);
      if (manButton == null) {
        break missingId;
      }

      id = R.id.next_btn;
      BraviLioTextButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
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

      // The root is cast to LinearLayout only after every lookup succeeds, so a root of another
      // class passes all lookups and then fails here with ClassCastException rather than the
      // missing-id error.
      return new FragmentFormSignupBinding((LinearLayout) rootView, birthdateTextview,
          birthdayEdittext, birthmonthEdittext, birthyearEdittext, cguTv, charteTv, cityEdittext,
          firstnameEdittext, formEmailEt, formErrorBirthdate, formErrorGender, gender,
          lastnameEdittext, manButton, nextBtn, profilePicture, profilePictureBlock,
          usernameEdittext, womanButton);
    }
    // Example: if birthdate_textview is found but birthday_edittext is not, id still holds
    // R.id.birthday_edittext from its assignment, and getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception; no partially filled holder is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
