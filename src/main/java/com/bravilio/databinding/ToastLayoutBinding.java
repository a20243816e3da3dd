/*
 * Binds the toast_layout view tree: a ConstraintLayout root holding an icon and a text view. The
 * inflate methods build the tree and pass its root to bind, which casts the root, then finds the
 * two children in order, throwing on the first that is missing. The root is exposed both through
 * getRoot and as the public layoutToast field, which hold the same object.
 */
package com.bravilio.databinding;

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

import com.bravilio.R;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutToast;

  @NonNull
  public final ImageView toastsIcon;

  @NonNull
  public final TextView toastsText;

  private ToastLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // before any missing child is checked.
    ConstraintLayout view = (ConstraintLayout) rootView;

    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it is either R.id.toasts_icon or
    // R.id.toasts_text, whichever was not found.
    missingId: {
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

      // view fills both the root and the layoutToast parameters.
      return new ToastLayoutBinding(view, view, toastsIcon, toastsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
