/*
 * Binds the fifteen child views of a user-information form into fields of FormInfosUserView by
 * resource id, and releases them in unbind. The one-argument constructor uses the view itself as
 * the search root, so every id must be inside the form's own hierarchy, which has to be inflated
 * before binding. Several fields share the FieldEditText type and are told apart only by id. After
 * unbind the form holds no references to these children, and this binding holds none to the form.
 */
package com.bravilio.featureGlobal.common.ui.form;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioButton;
import com.bravilio.featureGlobal.common.ui.form.field.FieldAvatar;
import com.bravilio.featureGlobal.common.ui.form.field.FieldCGU;
import com.bravilio.featureGlobal.common.ui.form.field.FieldEditText;
import com.bravilio.featureGlobal.common.ui.form.field.FieldGenderSelector;
import com.bravilio.featureGlobal.common.ui.form.field.FieldOpenScreen;

public final class FormInfosUserView_ViewBinding implements Unbinder {
  private FormInfosUserView target;

  public FormInfosUserView_ViewBinding(FormInfosUserView target) {
    // The form is both target and root, so lookups search the form's own tree rather than the
    // enclosing screen.
    this(target, target);
  }

  public FormInfosUserView_ViewBinding(FormInfosUserView target, View source) {
    this.target = target;

    // Assignments run in sequence. If one lookup throws, the constructor aborts: fields assigned
    // before it stay set, and later fields keep their previous values.
    target.avatarField = Utils.findRequiredViewAsType(source, R.id.avatar_field, "field 'avatarField'", FieldAvatar.class);
    target.profileUserInfos = Utils.findRequiredViewAsType(source, R.id.profile_user_infos, "field 'profileUserInfos'", ConstraintLayout.class);
    // emailEt, passwordEt, usernameEt, firstnameEt, lastnameEt and birthdateEt are all
    // FieldEditText. Swapping two of their ids would still pass the type check and wire the wrong
    // inputs.
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", FieldEditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", FieldEditText.class);
    target.usernameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'usernameEt'", FieldEditText.class);
    target.globalUserInfos = Utils.findRequiredViewAsType(source, R.id.global_user_infos, "field 'globalUserInfos'", ConstraintLayout.class);
    target.titleGlobalInformations = Utils.findRequiredViewAsType(source, R.id.title_global_informations, "field 'titleGlobalInformations'", TextView.class);
    target.genderSelector = Utils.findRequiredViewAsType(source, R.id.gender_selector, "field 'genderSelector'", FieldGenderSelector.class);
    target.firstnameEt = Utils.findRequiredViewAsType(source, R.id.firstname_et, "field 'firstnameEt'", FieldEditText.class);
    target.lastnameEt = Utils.findRequiredViewAsType(source, R.id.lastname_et, "field 'lastnameEt'", FieldEditText.class);
    target.shopSelector = Utils.findRequiredViewAsType(source, R.id.shop_selector, "field 'shopSelector'", FieldOpenScreen.class);
    target.shopMessage = Utils.findRequiredViewAsType(source, R.id.shop_message, "field 'shopMessage'", TextView.class);
    target.birthdateEt = Utils.findRequiredViewAsType(source, R.id.birthdate_et, "field 'birthdateEt'", FieldEditText.class);
    target.cguCheckbox = Utils.findRequiredViewAsType(source, R.id.cgu_checkbox, "field 'cguCheckbox'", FieldCGU.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", BraviLioButton.class);
  }

  @Override
  public void unbind() {
    FormInfosUserView target = this.target;
    // this.target is cleared on the first call, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each assignment drops the form's reference to one child. The assignments are independent, so
    // their order has no effect.
    target.avatarField = null;
    target.profileUserInfos = null;
    target.emailEt = null;
    target.passwordEt = null;
    target.usernameEt = null;
    target.globalUserInfos = null;
    target.titleGlobalInformations = null;
    target.genderSelector = null;
    target.firstnameEt = null;
    target.lastnameEt = null;
    target.shopSelector = null;
    target.shopMessage = null;
    target.birthdateEt = null;
    target.cguCheckbox = null;
    target.nextButton = null;
  }
}
