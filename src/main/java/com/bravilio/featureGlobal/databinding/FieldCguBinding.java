/*
 * Binds the field_cgu layout's root ConstraintLayout and its two required children, agree_checkbox
 * and agree_checkbox_text, to final fields. inflate builds the tree from the layout, and bind
 * resolves the two ids in that order. It returns a binding only when both views exist and
 * otherwise throws with the missing id's name.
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

public final class FieldCguBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView, not a CheckBox, so this binding holds no checked state for it.
   */
  @NonNull
  public final ImageView agreeCheckbox;

  @NonNull
  public final TextView agreeCheckboxText;

  private FieldCguBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView agreeCheckbox,
      @NonNull TextView agreeCheckboxText) {
    this.rootView = rootView;
    this.agreeCheckbox = agreeCheckbox;
    this.agreeCheckboxText = agreeCheckboxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldCguBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldCguBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // As in the other bindings here, the inflater does not attach and addView is called by hand
    // below, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.field_cgu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldCguBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.agree_checkbox;
      // An agree_checkbox view that is not an ImageView or subclass throws ClassCastException on
      // this assignment.
      ImageView agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckbox == null) {
        break missingId;
      }

      id = R.id.agree_checkbox_text;
      TextView agreeCheckboxText = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckboxText == null) {
        break missingId;
      }

      return new FieldCguBinding((ConstraintLayout) rootView, agreeCheckbox, agreeCheckboxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
