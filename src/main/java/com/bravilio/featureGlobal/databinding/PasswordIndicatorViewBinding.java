/*
 * Binds password_indicator_view, a LinearLayout holding five TextViews named for length,
 * lowercase, number, special and uppercase checks. inflate delegates to bind, which looks up the
 * five views by id in a fixed order. It returns a binding only if none is missing and otherwise
 * throws with the readable name of the first absent id. Callers then update these TextViews
 * directly through the final fields.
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

public final class PasswordIndicatorViewBinding implements ViewBinding {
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
   * Stores its arguments as given; only bind calls it, after each view has been found.
   */
  private PasswordIndicatorViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkLength, @NonNull TextView checkLowercase,
      @NonNull TextView checkNumber, @NonNull TextView checkSpecial,
      @NonNull TextView checkUppercase) {
    this.rootView = rootView;
    this.checkLength = checkLength;
    this.checkLowercase = checkLowercase;
    this.checkNumber = checkNumber;
    this.checkSpecial = checkSpecial;
    this.checkUppercase = checkUppercase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordIndicatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordIndicatorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root can take layout params from parent, but the inflater never attaches it, and the
    // branch below does that once.
    View root = inflater.inflate(R.layout.password_indicator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordIndicatorViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookup order decides which id gets reported: with check_number and check_special both
    // absent, the block breaks at check_number, so its name ends up in the message.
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

      // Casting to LinearLayout throws ClassCastException if the layout root is another type.
      return new PasswordIndicatorViewBinding((LinearLayout) rootView, checkLength,
          checkLowercase, checkNumber, checkSpecial, checkUppercase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
