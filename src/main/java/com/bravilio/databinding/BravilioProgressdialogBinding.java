/*
 * Binds the progress dialog layout, whose ConstraintLayout root holds a WineLoaderView and a
 * TextView that are looked up by ID. inflate builds the view without attaching it, optionally adds
 * it to the parent, and then calls bind. bind resolves both children and throws if either is
 * absent.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.R;
import com.bravilio.ui.customview.WineLoaderView;

/**
 * Binding for bravilio_progressdialog. progressBackground and getRoot() return the same
 * ConstraintLayout.
 */
public final class BravilioProgressdialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout progressBackground;

  @NonNull
  public final WineLoaderView progressbar;

  @NonNull
  public final TextView uploadToast;

  private BravilioProgressdialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout progressBackground, @NonNull WineLoaderView progressbar,
      @NonNull TextView uploadToast) {
    this.rootView = rootView;
    this.progressBackground = progressBackground;
    this.progressbar = progressbar;
    this.uploadToast = uploadToast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BravilioProgressdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BravilioProgressdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own root rather than the parent,
    // which bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.bravilio_progressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BravilioProgressdialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the progress background.
      ConstraintLayout progressBackground = (ConstraintLayout) rootView;

      // The root cast above runs before any lookup, so a root of another type fails with
      // ClassCastException before a missing child can be reported.
      id = R.id.progressbar;
      WineLoaderView progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.upload_toast;
      TextView uploadToast = ViewBindings.findChildViewById(rootView, id);
      if (uploadToast == null) {
        break missingId;
      }

      return new BravilioProgressdialogBinding((ConstraintLayout) rootView, progressBackground,
          progressbar, uploadToast);
    }
    // Reached only by a break; id then holds the ID of progressbar or upload_toast, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
