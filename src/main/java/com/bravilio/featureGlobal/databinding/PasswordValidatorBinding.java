/*
 * Binds password_validator, a LinearLayout with five TextViews and five ImageViews that pair up by
 * check: length, lowercase, number, special and uppercase. Both inflate overloads end in bind,
 * which resolves all ten ids in a fixed order, text views first and then icons. It passes them to
 * the private constructor only if every one is found. A single missing view stops the whole bind
 * with a NullPointerException naming that id, so no partly filled binding can exist. The text-view
 * ids and field names match those of PasswordIndicatorViewBinding, so code that sets check texts
 * reads the same against either binding.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;

public final class PasswordValidatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkLength;

  @NonNull
  public final TextView checkLowercase;

  @NonNull
  public final TextView checkNumber;

  @NonNull
  public final TextView checkSpecial;

  @NonNull
  public final TextView checkUppercase;

  /**
   * The icon that pairs with checkLength; every other ic field pairs with its text counterpart in
   * the same way.
   */
  @NonNull
  public final ImageView icCheckLength;

  @NonNull
  public final ImageView icCheckLowercase;

  @NonNull
  public final ImageView icCheckNumber;

  @NonNull
  public final ImageView icCheckSpecial;

  @NonNull
  public final ImageView icCheckUppercase;

  /**
   * Argument order must match the call in bind: five TextViews, then five ImageViews in the same
   * check order. Swapping two parameters of the same type would still compile but would wire the
   * wrong view to a field.
   */
  private PasswordValidatorBinding(@NonNull LinearLayout rootView, @NonNull TextView checkLength,
      @NonNull TextView checkLowercase, @NonNull TextView checkNumber,
      @NonNull TextView checkSpecial, @NonNull TextView checkUppercase,
      @NonNull ImageView icCheckLength, @NonNull ImageView icCheckLowercase,
      @NonNull ImageView icCheckNumber, @NonNull ImageView icCheckSpecial,
      @NonNull ImageView icCheckUppercase) {
    this.rootView = rootView;
    this.checkLength = checkLength;
    this.checkLowercase = checkLowercase;
    this.checkNumber = checkNumber;
    this.checkSpecial = checkSpecial;
    this.checkUppercase = checkUppercase;
    this.icCheckLength = icCheckLength;
    this.icCheckLowercase = icCheckLowercase;
    this.icCheckNumber = icCheckNumber;
    this.icCheckSpecial = icCheckSpecial;
    this.icCheckUppercase = icCheckUppercase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordValidatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordValidatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the branch below adds the view to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.password_validator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordValidatorBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Ten lookups run in sequence, and all TextViews come first, so a layout missing both
    // check_uppercase and ic_check_length reports check_uppercase.
    missingId: {
      id = R.id.check_length;
      TextView checkLength = ViewBindings.findChildViewById(rootView, id);
      if (checkLength == null) {
        break missingId;
      }

      id = R.id.check_lowercase;
      TextView checkLowercase = ViewBindings.findChildViewById(rootView, id);
      if (checkLowercase == null) {
        break missingId;
      }

      id = R.id.check_number;
      TextView checkNumber = ViewBindings.findChildViewById(rootView, id);
      if (checkNumber == null) {
        break missingId;
      }

      id = R.id.check_special;
      TextView checkSpecial = ViewBindings.findChildViewById(rootView, id);
      if (checkSpecial == null) {
        break missingId;
      }

      id = R.id.check_uppercase;
      TextView checkUppercase = ViewBindings.findChildViewById(rootView, id);
      if (checkUppercase == null) {
        break missingId;
      }

      // Icons are looked up only once every text view has been found.
      id = R.id.ic_check_length;
      ImageView icCheckLength = ViewBindings.findChildViewById(rootView, id);
      if (icCheckLength == null) {
        break missingId;
      }

      id = R.id.ic_check_lowercase;
      ImageView icCheckLowercase = ViewBindings.findChildViewById(rootView, id);
      if (icCheckLowercase == null) {
        break missingId;
      }

      id = R.id.ic_check_number;
      ImageView icCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (icCheckNumber == null) {
        break missingId;
      }

      id = R.id.ic_check_special;
      ImageView icCheckSpecial = ViewBindings.findChildViewById(rootView, id);
      if (icCheckSpecial == null) {
        break missingId;
      }

      id = R.id.ic_check_uppercase;
      ImageView icCheckUppercase = ViewBindings.findChildViewById(rootView, id);
      if (icCheckUppercase == null) {
        break missingId;
      }

      return new PasswordValidatorBinding((LinearLayout) rootView, checkLength, checkLowercase,
          checkNumber, checkSpecial, checkUppercase, icCheckLength, icCheckLowercase,
          icCheckNumber, icCheckSpecial, icCheckUppercase);
    }
    // id still holds the value from the failing lookup, and getResourceName turns it into a full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
