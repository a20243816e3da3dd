/*
 * Binds the sso_info_block_signup layout, a LinearLayout root with one BraviLioTextView. inflate
 * inflates it and delegates to bind, which finds the text view by id and returns the binding, or
 * throws a NullPointerException naming the id. Apart from the inflated layout, it matches the
 * signin block binding, including the id it looks up.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.BraviLioTextView;

public final class SsoInfoBlockSignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BraviLioTextView whatIsCcu;

  private SsoInfoBlockSignupBinding(@NonNull LinearLayout rootView,
      @NonNull BraviLioTextView whatIsCcu) {
    this.rootView = rootView;
    this.whatIsCcu = whatIsCcu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SsoInfoBlockSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoInfoBlockSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.sso_info_block_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoInfoBlockSignupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The single lookup, limited to this root, so a failure always reports what_is_ccu.
      id = R.id.what_is_ccu;
      BraviLioTextView whatIsCcu = ViewBindings.findChildViewById(rootView, id);
      if (whatIsCcu == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout, otherwise the cast throws.
      return new SsoInfoBlockSignupBinding((LinearLayout) rootView, whatIsCcu);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
