/*
 * Gives typed, non-null references to the views of the form_infos_user_view layout, so screen code
 * can reach each form field without doing its own lookups. Either inflate overload builds the tree
 * and passes it to bind, while bind alone wraps a tree built elsewhere. Both paths end in the
 * private constructor, which only stores what bind found. Bind requires every listed id to exist
 * below the root and the root to be a ConstraintLayout, and otherwise throws before constructing
 * anything, so a returned binding never holds a null field.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioButton;
import com.bravilio.featureGlobal.common.ui.form.field.FieldAvatar;
import com.bravilio.featureGlobal.common.ui.form.field.FieldCGU;
import com.bravilio.featureGlobal.common.ui.form.field.FieldEditText;
import com.bravilio.featureGlobal.common.ui.form.field.FieldGenderSelector;
import com.bravilio.featureGlobal.common.ui.form.field.FieldOpenScreen;

public final class FormInfosUserViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once from the matching lookup in bind, so it keeps
   * pointing at the same view for the life of this binding.
   */
  @NonNull
  public final FieldAvatar avatarField;

  @NonNull
  public final FieldEditText birthdateEt;

  @NonNull
  public final FieldCGU cguCheckbox;

  @NonNull
  public final FieldEditText emailEt;

  @NonNull
  public final FieldEditText firstnameEt;

  @NonNull
  public final FieldGenderSelector genderSelector;

  @NonNull
  public final ConstraintLayout globalUserInfos;

  @NonNull
  public final FieldEditText lastnameEt;

  @NonNull
  public final BraviLioButton nextButton;

  @NonNull
  public final FieldEditText passwordEt;

  @NonNull
  public final ConstraintLayout profileUserInfos;

  @NonNull
  public final TextView shopMessage;

  @NonNull
  public final FieldOpenScreen shopSelector;

  @NonNull
  public final TextView titleGlobalInformations;

  @NonNull
  public final FieldEditText usernameEt;

  /**
   * Private so that instances come only from bind, which has already checked each argument; no
   * validation happens here.
   */
  private FormInfosUserViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FieldAvatar avatarField, @NonNull FieldEditText birthdateEt,
      @NonNull FieldCGU cguCheckbox, @NonNull FieldEditText emailEt,
      @NonNull FieldEditText firstnameEt, @NonNull FieldGenderSelector genderSelector,
      @NonNull ConstraintLayout globalUserInfos, @NonNull FieldEditText lastnameEt,
      @NonNull BraviLioButton nextButton, @NonNull FieldEditText passwordEt,
      @NonNull ConstraintLayout profileUserInfos, @NonNull TextView shopMessage,
      @NonNull FieldOpenScreen shopSelector, @NonNull TextView titleGlobalInformations,
      @NonNull FieldEditText usernameEt) {
    this.rootView = rootView;
    this.avatarField = avatarField;
    this.birthdateEt = birthdateEt;
    this.cguCheckbox = cguCheckbox;
    this.emailEt = emailEt;
    this.firstnameEt = firstnameEt;
    this.genderSelector = genderSelector;
    this.globalUserInfos = globalUserInfos;
    this.lastnameEt = lastnameEt;
    this.nextButton = nextButton;
    this.passwordEt = passwordEt;
    this.profileUserInfos = profileUserInfos;
    this.shopMessage = shopMessage;
    this.shopSelector = shopSelector;
    this.titleGlobalInformations = titleGlobalInformations;
    this.usernameEt = usernameEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormInfosUserViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is told not to attach, so a given parent only supplies layout params. The
   * addView call below does the attaching instead, which needs parent to be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static FormInfosUserViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_infos_user_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of field name. For example, if shop_message is absent, the
   * first eleven lookups succeed, the twelfth breaks out of the block, and the exception names
   * that id, so only the first missing view in this order is reported.
   */
  @NonNull
  public static FormInfosUserViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit: any break skips construction and falls through to the
    // error path, so a partly filled binding is never created.
    missingId: {
      id = R.id.avatar_field;
      // findChildViewById searches the root's children and their subtrees but not the root itself.
      // Its result is cast to the declared type, so a view with this id but of another class fails
      // with ClassCastException instead of returning null.
      FieldAvatar avatarField = ViewBindings.findChildViewById(rootView, id);
      if (avatarField == null) {
        break missingId;
      }

      id = R.id.birthdate_et;
      FieldEditText birthdateEt = ViewBindings.findChildViewById(rootView, id);
      if (birthdateEt == null) {
        break missingId;
      }

      id = R.id.cgu_checkbox;
      FieldCGU cguCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (cguCheckbox == null) {
        break missingId;
      }

      id = R.id.email_et;
      FieldEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.firstname_et;
      FieldEditText firstnameEt = ViewBindings.findChildViewById(rootView, id);
      if (firstnameEt == null) {
        break missingId;
      }

      id = R.id.gender_selector;
      FieldGenderSelector genderSelector = ViewBindings.findChildViewById(rootView, id);
      if (genderSelector == null) {
        break missingId;
      }

      id = R.id.global_user_infos;
      ConstraintLayout globalUserInfos = ViewBindings.findChildViewById(rootView, id);
      if (globalUserInfos == null) {
        break missingId;
      }

      id = R.id.lastname_et;
      FieldEditText lastnameEt = ViewBindings.findChildViewById(rootView, id);
      if (lastnameEt == null) {
        break missingId;
      }

      id = R.id.next_button;
      BraviLioButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.password_et;
      FieldEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.profile_user_infos;
      ConstraintLayout profileUserInfos = ViewBindings.findChildViewById(rootView, id);
      if (profileUserInfos == null) {
        break missingId;
      }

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

      id = R.id.title_global_informations;
      TextView titleGlobalInformations = ViewBindings.findChildViewById(rootView, id);
      if (titleGlobalInformations == null) {
        break missingId;
      }

      id = R.id.username_et;
      FieldEditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen children were found, so a root that is not a
      // ConstraintLayout shows up as ClassCastException, not as a missing-id error.
      return new FormInfosUserViewBinding((ConstraintLayout) rootView, avatarField, birthdateEt,
          cguCheckbox, emailEt, firstnameEt, genderSelector, globalUserInfos, lastnameEt,
          nextButton, passwordEt, profileUserInfos, shopMessage, shopSelector,
          titleGlobalInformations, usernameEt);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a name of
    // the form package:id/entry for the message. The local may share the label's name because
    // labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
