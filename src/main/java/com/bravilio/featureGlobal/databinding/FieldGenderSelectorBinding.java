/*
 * Inflates the field_gender_selector layout, or takes a view tree that was already inflated, and
 * finds its six required children by id. It keeps those children, together with the
 * ConstraintLayout root, in final fields. Both inflate overloads finish in bind, and the
 * constructor is private. So every instance comes from the same chain of lookups, and a caller
 * must go through inflate or bind to get one. If any child is absent, bind throws instead of
 * returning a partly filled object, which is why each public field can carry @NonNull.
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

import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.BraviLioTextView;

public final class FieldGenderSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BraviLioTextView errorTextview;

  @NonNull
  public final LinearLayout femaleBox;

  @NonNull
  public final ImageView femaleCheckbox;

  @NonNull
  public final LinearLayout maleBox;

  @NonNull
  public final ImageView maleCheckbox;

  @NonNull
  public final ImageView validator;

  private FieldGenderSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BraviLioTextView errorTextview, @NonNull LinearLayout femaleBox,
      @NonNull ImageView femaleCheckbox, @NonNull LinearLayout maleBox,
      @NonNull ImageView maleCheckbox, @NonNull ImageView validator) {
    this.rootView = rootView;
    this.errorTextview = errorTextview;
    this.femaleBox = femaleBox;
    this.femaleCheckbox = femaleCheckbox;
    this.maleBox = maleBox;
    this.maleCheckbox = maleCheckbox;
    this.validator = validator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldGenderSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldGenderSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for that parent
    // type. Attaching is left to the next step, so the view is added at most once. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.field_gender_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldGenderSelectorBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_textview;
      // Lookups run in a fixed order and stop at the first absent child. For example, if
      // error_textview exists but female_box does not, id still holds R.id.female_box when the
      // block is left, so female_box is the name reported.
      BraviLioTextView errorTextview = ViewBindings.findChildViewById(rootView, id);
      if (errorTextview == null) {
        break missingId;
      }

      id = R.id.female_box;
      LinearLayout femaleBox = ViewBindings.findChildViewById(rootView, id);
      if (femaleBox == null) {
        break missingId;
      }

      id = R.id.female_checkbox;
      ImageView femaleCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (femaleCheckbox == null) {
        break missingId;
      }

      id = R.id.male_box;
      LinearLayout maleBox = ViewBindings.findChildViewById(rootView, id);
      if (maleBox == null) {
        break missingId;
      }

      id = R.id.male_checkbox;
      ImageView maleCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (maleCheckbox == null) {
        break missingId;
      }

      id = R.id.validator;
      ImageView validator = ViewBindings.findChildViewById(rootView, id);
      if (validator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children were found. A root of
      // another type throws ClassCastException here, not the missing-view error.
      return new FieldGenderSelectorBinding((ConstraintLayout) rootView, errorTextview, femaleBox,
          femaleCheckbox, maleBox, maleCheckbox, validator);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
