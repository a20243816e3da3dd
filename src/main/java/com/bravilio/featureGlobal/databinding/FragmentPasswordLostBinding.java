/*
 * Gives typed, non-null references to the six child views of the fragment_password_lost layout
 * plus its ConstraintLayout root. Inflate builds the tree and calls bind, which requires each id
 * to be found below the root and throws naming the first missing one; otherwise the private
 * constructor stores the views.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioButton;
import com.bravilio.featureGlobal.common.ui.form.field.FieldEditText;

public final class FragmentPasswordLostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView explicationTextTv;

  @NonNull
  public final FieldEditText reaskPassword;

  /**
   * tabbar is a separate ConstraintLayout found below the root, not the root itself, so it differs
   * from the view getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout tabbar;

  @NonNull
  public final BraviLioButton validatePasswordLost;

  @NonNull
  public final TextView welcome;

  private FragmentPasswordLostBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView explicationTextTv, @NonNull FieldEditText reaskPassword,
      @NonNull ConstraintLayout tabbar, @NonNull BraviLioButton validatePasswordLost,
      @NonNull TextView welcome) {
    this.rootView = rootView;
    this.back = back;
    this.explicationTextTv = explicationTextTv;
    this.reaskPassword = reaskPassword;
    this.tabbar = tabbar;
    this.validatePasswordLost = validatePasswordLost;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordLostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView attaches the tree after inflation, rather than LayoutInflater doing it. So parent must
   * be non-null when attachToParent is true, and the tree handed to bind is always the layout's
   * own root.
   */
  @NonNull
  public static FragmentPasswordLostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_password_lost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordLostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order back, explication_text_tv, reask_password, tabbar,
    // validate_password_lost, welcome, and a break at any of them skips construction. For example,
    // with tabbar absent the first three succeed and the error names id/tabbar.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.explication_text_tv;
      TextView explicationTextTv = ViewBindings.findChildViewById(rootView, id);
      if (explicationTextTv == null) {
        break missingId;
      }

      id = R.id.reask_password;
      FieldEditText reaskPassword = ViewBindings.findChildViewById(rootView, id);
      if (reaskPassword == null) {
        break missingId;
      }

      id = R.id.tabbar;
      ConstraintLayout tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.validate_password_lost;
      BraviLioButton validatePasswordLost = ViewBindings.findChildViewById(rootView, id);
      if (validatePasswordLost == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      // The root cast happens only after all six children were found, so a wrong root type yields
      // ClassCastException rather than a missing-id error.
      return new FragmentPasswordLostBinding((ConstraintLayout) rootView, back, explicationTextTv,
          reaskPassword, tabbar, validatePasswordLost, welcome);
    }
    // id holds the failed lookup's value, which getResourceName turns into a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
