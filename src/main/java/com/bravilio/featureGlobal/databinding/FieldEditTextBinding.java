/*
 * Binds the field_edit_text layout, rooted at a LinearLayout, to ten required child views. Among
 * them are one EditText, three BraviLioTextView error views and two nested LinearLayouts. Either
 * inflate overload inflates that layout and calls bind, which checks every id in a fixed order and
 * builds the binding only if all of them are present. Every id is required, so the layout must
 * contain all ten views, even ones a screen keeps hidden. A layout that drops one fails at bind,
 * which names the first missing id.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.BraviLioTextView;

public final class FieldEditTextBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  /**
   * A LinearLayout inside the root; bind fails with ClassCastException if edittext_layout names a
   * view of another class.
   */
  @NonNull
  public final LinearLayout edittextLayout;

  /**
   * The three error views must be BraviLioTextView or a subclass; a plain TextView under these
   * ids makes bind throw ClassCastException.
   */
  @NonNull
  public final BraviLioTextView errorEmail;

  @NonNull
  public final BraviLioTextView errorEmailCta;

  @NonNull
  public final LinearLayout errorEmailLayout;

  @NonNull
  public final BraviLioTextView errorTextview;

  @NonNull
  public final EditText fieldEtInput;

  @NonNull
  public final ImageView hideshowBtn;

  /**
   * Declared as an androidx CardView, so the view under location_btn must be a CardView or a
   * subclass such as MaterialCardView.
   */
  @NonNull
  public final CardView locationBtn;

  @NonNull
  public final ImageView validator;

  /**
   * Three parameters are ImageViews, three are BraviLioTextViews and three are LinearLayouts
   * counting the root. Reordering the arguments in bind would therefore compile while binding the
   * wrong views.
   */
  private FieldEditTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearBtn,
      @NonNull LinearLayout edittextLayout, @NonNull BraviLioTextView errorEmail,
      @NonNull BraviLioTextView errorEmailCta, @NonNull LinearLayout errorEmailLayout,
      @NonNull BraviLioTextView errorTextview, @NonNull EditText fieldEtInput,
      @NonNull ImageView hideshowBtn, @NonNull CardView locationBtn, @NonNull ImageView validator) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.edittextLayout = edittextLayout;
    this.errorEmail = errorEmail;
    this.errorEmailCta = errorEmailCta;
    this.errorEmailLayout = errorEmailLayout;
    this.errorTextview = errorTextview;
    this.fieldEtInput = fieldEtInput;
    this.hideshowBtn = hideshowBtn;
    this.locationBtn = locationBtn;
    this.validator = validator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated LinearLayout rather than parent, and
    // that is the view bind must receive.
    View root = inflater.inflate(R.layout.field_edit_text, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldEditTextBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.clear_btn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.edittext_layout;
      LinearLayout edittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (edittextLayout == null) {
        break missingId;
      }

      id = R.id.error_email;
      BraviLioTextView errorEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorEmail == null) {
        break missingId;
      }

      id = R.id.error_email_cta;
      BraviLioTextView errorEmailCta = ViewBindings.findChildViewById(rootView, id);
      if (errorEmailCta == null) {
        break missingId;
      }

      id = R.id.error_email_layout;
      LinearLayout errorEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorEmailLayout == null) {
        break missingId;
      }

      id = R.id.error_textview;
      BraviLioTextView errorTextview = ViewBindings.findChildViewById(rootView, id);
      if (errorTextview == null) {
        break missingId;
      }

      id = R.id.field_et_input;
      // The input must be an EditText or subclass; a plain TextView here throws
      // ClassCastException.
      EditText fieldEtInput = ViewBindings.findChildViewById(rootView, id);
      if (fieldEtInput == null) {
        break missingId;
      }

      id = R.id.hideshow_btn;
      ImageView hideshowBtn = ViewBindings.findChildViewById(rootView, id);
      if (hideshowBtn == null) {
        break missingId;
      }

      id = R.id.location_btn;
      CardView locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.validator;
      ImageView validator = ViewBindings.findChildViewById(rootView, id);
      if (validator == null) {
        break missingId;
      }

      // Reached only after all ten lookups found a view. The root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new FieldEditTextBinding((LinearLayout) rootView, clearBtn, edittextLayout, errorEmail,
          errorEmailCta, errorEmailLayout, errorTextview, fieldEtInput, hideshowBtn, locationBtn,
          validator);
    }
    // Example: with error_email and validator both absent, the break happens at error_email, the
    // third lookup, so the message names only error_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
