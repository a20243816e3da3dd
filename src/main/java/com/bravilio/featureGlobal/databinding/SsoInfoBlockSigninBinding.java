/*
 * Binds the sso_info_block_signin layout, a LinearLayout root with one BraviLioTextView. inflate
 * inflates the layout and hands the root to bind, which finds the text view by id and returns the
 * binding, or throws a NullPointerException naming the id. It has the same shape as the signup
 * block binding and differs only in the layout it inflates.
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

public final class SsoInfoBlockSigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BraviLioTextView whatIsCcu;

  private SsoInfoBlockSigninBinding(@NonNull LinearLayout rootView,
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
  public static SsoInfoBlockSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SsoInfoBlockSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sso_info_block_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SsoInfoBlockSigninBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // what_is_ccu is the only id checked, so every failure reports it; the same id is looked up
      // in the signup block binding, each within its own root.
      id = R.id.what_is_ccu;
      BraviLioTextView whatIsCcu = ViewBindings.findChildViewById(rootView, id);
      if (whatIsCcu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a LinearLayout.
      return new SsoInfoBlockSigninBinding((LinearLayout) rootView, whatIsCcu);
    }
    // Reached only via the break, with id set to what_is_ccu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
