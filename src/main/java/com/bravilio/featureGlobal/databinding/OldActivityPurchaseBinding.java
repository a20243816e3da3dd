/*
 * Wraps the old_activity_purchase layout, whose root is itself the CoordinatorLayout exposed as
 * purchaseLayout. Because it looks up no child views, bind cannot fail on a missing id; it only
 * checks for null and casts the root.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.bravilio.featureGlobal.R;

public final class OldActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout purchaseLayout;

  private OldActivityPurchaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout purchaseLayout) {
    this.rootView = rootView;
    this.purchaseLayout = purchaseLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OldActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OldActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.old_activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OldActivityPurchaseBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check gives a null
    // argument a named NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // purchaseLayout is the root itself, so getRoot and this field return the same object; the
    // cast fails if the root is not a CoordinatorLayout.
    CoordinatorLayout purchaseLayout = (CoordinatorLayout) rootView;

    return new OldActivityPurchaseBinding((CoordinatorLayout) rootView, purchaseLayout);
  }
}
