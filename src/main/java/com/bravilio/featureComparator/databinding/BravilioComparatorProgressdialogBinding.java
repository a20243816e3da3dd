/*
 * Wraps the bravilio_comparator_progressdialog layout, whose root is itself exposed as
 * progressBackground next to a WineLoaderView loader and a TextView. inflate builds the tree and
 * hands it to bind, which checks the two child IDs in order and throws, naming the first one
 * missing.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;
import com.bravilio.ui.customview.WineLoaderView;

/**
 * Use the {@link #inflate} inflate methods included in this class to
 * generate a binding. */
public final class BravilioComparatorProgressdialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout progressBackground;

  @NonNull
  public final WineLoaderView progressbar;

  @NonNull
  public final TextView uploadToast;

  private BravilioComparatorProgressdialogBinding(@NonNull ConstraintLayout rootView,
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
  public static BravilioComparatorProgressdialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BravilioComparatorProgressdialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bravilio_comparator_progressdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BravilioComparatorProgressdialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here and the missing-ID check never runs. The root cannot be
      // found by ID lookup because the search covers only views below it.
      ConstraintLayout progressBackground = (ConstraintLayout) rootView;

      id = R.id.progressbar;
      WineLoaderView progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // Reached only when progressbar was found. If upload_toast is absent, id now holds its ID
      // and the exception names it.
      id = R.id.upload_toast;
      TextView uploadToast = ViewBindings.findChildViewById(rootView, id);
      if (uploadToast == null) {
        break missingId;
      }

      return new BravilioComparatorProgressdialogBinding((ConstraintLayout) rootView,
          progressBackground, progressbar, uploadToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
