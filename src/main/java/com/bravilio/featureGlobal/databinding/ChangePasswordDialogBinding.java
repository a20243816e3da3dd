/*
 * Inflates the change_password_dialog layout and binds its three password fields, the strength
 * indicator and the two text buttons. inflate delegates to bind, which looks up six children in a
 * fixed order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id. The binding holds only view references; reading
 * the entered text and wiring the buttons is left to whoever uses it.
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

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText;
import com.bravilio.featureGlobal.common.ui.customview.profile.PasswordIndicatorView;

public final class ChangePasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final PasswordIndicatorView changePasswordIndicator;

  @NonNull
  public final TextView modifyBtn;

  /**
   * The three BraviLioEditText fields are separate required views; bind fails if any of them is
   * missing from the layout.
   */
  @NonNull
  public final BraviLioEditText newPassword;

  @NonNull
  public final BraviLioEditText newPasswordConfirm;

  @NonNull
  public final BraviLioEditText oldPassword;

  private ChangePasswordDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView backBtn,
      @NonNull PasswordIndicatorView changePasswordIndicator, @NonNull TextView modifyBtn,
      @NonNull BraviLioEditText newPassword, @NonNull BraviLioEditText newPasswordConfirm,
      @NonNull BraviLioEditText oldPassword) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.changePasswordIndicator = changePasswordIndicator;
    this.modifyBtn = modifyBtn;
    this.newPassword = newPassword;
    this.newPasswordConfirm = newPasswordConfirm;
    this.oldPassword = oldPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the LinearLayout root itself, which bind casts.
    View root = inflater.inflate(R.layout.change_password_dialog, parent, false);
    // Attaching requires a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both back_btn and modify_btn were absent only back_btn
      // would appear in the error.
      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.change_password_indicator;
      PasswordIndicatorView changePasswordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordIndicator == null) {
        break missingId;
      }

      id = R.id.modify_btn;
      TextView modifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (modifyBtn == null) {
        break missingId;
      }

      id = R.id.new_password;
      BraviLioEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_confirm;
      BraviLioEditText newPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.old_password;
      BraviLioEditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast to LinearLayout, so any other root type throws
      // ClassCastException here.
      return new ChangePasswordDialogBinding((LinearLayout) rootView, backBtn, changePasswordIndicator, modifyBtn, newPassword, newPasswordConfirm, oldPassword);
    }
    // Only reached after a break; turns the stored id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
