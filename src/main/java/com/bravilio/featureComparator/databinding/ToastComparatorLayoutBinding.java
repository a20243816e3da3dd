/*
 * Wraps the toast_comparator_layout layout: a ConstraintLayout root, also exposed as layoutToast,
 * holding an icon ImageView and a TextView. bind casts the root first, then looks up toasts_icon
 * and toasts_text in that order, throwing a NullPointerException that names the first one missing.
 */
package com.bravilio.featureComparator.databinding;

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

import com.bravilio.featureComparator.R;

/**
 * Use the {@link #inflate} inflate methods included in this class to
 * generate a binding. */
public final class ToastComparatorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout layoutToast;

  @NonNull
  public final ImageView toastsIcon;

  @NonNull
  public final TextView toastsText;

  private ToastComparatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutToast, @NonNull ImageView toastsIcon,
      @NonNull TextView toastsText) {
    this.rootView = rootView;
    this.layoutToast = layoutToast;
    this.toastsIcon = toastsIcon;
    this.toastsText = toastsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastComparatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastComparatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true, the root is added by
    // addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.toast_comparator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastComparatorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException before the
      // child IDs are checked.
      ConstraintLayout layoutToast = (ConstraintLayout) rootView;

      id = R.id.toasts_icon;
      ImageView toastsIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastsIcon == null) {
        break missingId;
      }

      id = R.id.toasts_text;
      TextView toastsText = ViewBindings.findChildViewById(rootView, id);
      if (toastsText == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts act on the same object, so the two fields
      // are identical.
      return new ToastComparatorLayoutBinding((ConstraintLayout) rootView, layoutToast, toastsIcon,
          toastsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
