/*
 * Gives typed, non-null references to the views of the fragment_infos_completion layout. The
 * inflate overloads build that tree and hand it to bind, which finds each required child by id. If
 * a child is missing, bind stops at the first one and throws with its resource name; otherwise it
 * passes everything to the private constructor. Unlike the other fields, infosCompletionContainer
 * is not searched for: it is the root view itself, so it and getRoot() return the same object.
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
import com.bravilio.featureGlobal.common.ui.form.field.FieldEditText;
import com.bravilio.featureGlobal.common.ui.form.field.FieldOpenScreen;

public final class FragmentInfosCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Eleven of these fields come from lookups below the root; infosCompletionContainer is the one
   * that aliases rootView.
   */
  @NonNull
  public final FieldAvatar avatarField;

  @NonNull
  public final FieldEditText birthdateEt;

  @NonNull
  public final BraviLioButton continueButton;

  @NonNull
  public final FieldEditText emailEt;

  @NonNull
  public final TextView explicationTextTv;

  @NonNull
  public final TextView helloUserTv;

  @NonNull
  public final ConstraintLayout infosCompletionContainer;

  @NonNull
  public final TextView shopMessage;

  @NonNull
  public final FieldOpenScreen shopSelector;

  @NonNull
  public final TextView textCguCharte;

  @NonNull
  public final TextView textUsername;

  @NonNull
  public final FieldEditText usernameEt;

  private FragmentInfosCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FieldAvatar avatarField, @NonNull FieldEditText birthdateEt,
      @NonNull BraviLioButton continueButton, @NonNull FieldEditText emailEt,
      @NonNull TextView explicationTextTv, @NonNull TextView helloUserTv,
      @NonNull ConstraintLayout infosCompletionContainer, @NonNull TextView shopMessage,
      @NonNull FieldOpenScreen shopSelector, @NonNull TextView textCguCharte,
      @NonNull TextView textUsername, @NonNull FieldEditText usernameEt) {
    this.rootView = rootView;
    this.avatarField = avatarField;
    this.birthdateEt = birthdateEt;
    this.continueButton = continueButton;
    this.emailEt = emailEt;
    this.explicationTextTv = explicationTextTv;
    this.helloUserTv = helloUserTv;
    this.infosCompletionContainer = infosCompletionContainer;
    this.shopMessage = shopMessage;
    this.shopSelector = shopSelector;
    this.textCguCharte = textCguCharte;
    this.textUsername = textUsername;
    this.usernameEt = usernameEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfosCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through LayoutInflater; addView does it afterwards. So the tree
   * passed to bind is the inflated layout root, never the parent, and parent must not be null when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentInfosCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_infos_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in alphabetical order of field name, with the root assignment placed where
   * infosCompletionContainer falls; the first null lookup decides which id the exception reports.
   */
  @NonNull
  public static FragmentInfosCompletionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.avatar_field;
      // findChildViewById looks only at descendants of rootView, not at rootView itself, so any id
      // carried by the root has to be bound directly, as the container field below is.
      FieldAvatar avatarField = ViewBindings.findChildViewById(rootView, id);
      if (avatarField == null) {
        break missingId;
      }

      id = R.id.birthdate_et;
      FieldEditText birthdateEt = ViewBindings.findChildViewById(rootView, id);
      if (birthdateEt == null) {
        break missingId;
      }

      id = R.id.continue_button;
      BraviLioButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email_et;
      FieldEditText emailEt = ViewBindings.findChildViewById(rootView, id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.explication_text_tv;
      TextView explicationTextTv = ViewBindings.findChildViewById(rootView, id);
      if (explicationTextTv == null) {
        break missingId;
      }

      id = R.id.hello_user_tv;
      TextView helloUserTv = ViewBindings.findChildViewById(rootView, id);
      if (helloUserTv == null) {
        break missingId;
      }

      // Assigned from the root without a lookup or null check, so this step can fail only through
      // the cast, which throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout infosCompletionContainer = (ConstraintLayout) rootView;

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

      id = R.id.text_cgu_charte;
      TextView textCguCharte = ViewBindings.findChildViewById(rootView, id);
      if (textCguCharte == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      id = R.id.username_et;
      FieldEditText usernameEt = ViewBindings.findChildViewById(rootView, id);
      if (usernameEt == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field; both casts hit the same object,
      // so infosCompletionContainer and getRoot() are one view.
      return new FragmentInfosCompletionBinding((ConstraintLayout) rootView, avatarField,
          birthdateEt, continueButton, emailEt, explicationTextTv, helloUserTv,
          infosCompletionContainer, shopMessage, shopSelector, textCguCharte, textUsername,
          usernameEt);
    }
    // Reached only by a break, when id holds the value of the failed lookup. getResourceName
    // converts it into a package:id/entry name for the message, for example id/text_cgu_charte if
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
