/*
 * Inflates the confirm_dialog layout and binds its title, message, icon area, loader and four
 * buttons. inflate hands the new root to bind, which looks up nine children in a fixed order and
 * only then calls the private constructor. If any child is missing it throws a
 * NullPointerException naming the first absent id. The binding keeps nothing but these view
 * references, so showing or hiding buttons, the loader or the icon is up to the caller.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.ui.customview.BraviLioTextView;
import com.bravilio.ui.customview.WineLoaderView;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four buttons are bound as separate fields; each one is required, so bind fails if the
   * layout drops even one of them.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * A custom view from the shared ui module; like the others it must be present under the root.
   */
  @NonNull
  public final WineLoaderView loader;

  @NonNull
  public final BraviLioTextView message;

  @NonNull
  public final ImageView pictoConfirm;

  /**
   * Bound apart from pictoConfirm, so the caller can reach both the image and the frame around it.
   */
  @NonNull
  public final FrameLayout pictoConfirmLayout;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final BraviLioTextView title;

  /**
   * Private; only bind constructs it, after all nine lookups have succeeded.
   */
  private ConfirmDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull WineLoaderView loader,
      @NonNull BraviLioTextView message, @NonNull ImageView pictoConfirm,
      @NonNull FrameLayout pictoConfirmLayout, @NonNull Button primaryButton,
      @NonNull Button secondButton, @NonNull BraviLioTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.loader = loader;
    this.message = message;
    this.pictoConfirm = pictoConfirm;
    this.pictoConfirmLayout = pictoConfirmLayout;
    this.primaryButton = primaryButton;
    this.secondButton = secondButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the LinearLayout root as the inflated result, which bind casts; the
    // parent, when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.confirm_dialog, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Stores the id first, so a failed lookup leaves exactly this id for the error path.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.loader;
      WineLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.message;
      BraviLioTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.picto_confirm;
      ImageView pictoConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pictoConfirm == null) {
        break missingId;
      }

      id = R.id.picto_confirm_layout;
      FrameLayout pictoConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (pictoConfirmLayout == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.title;
      BraviLioTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new ConfirmDialogBinding((LinearLayout) rootView, cancelButton, confirmButton, loader,
          message, pictoConfirm, pictoConfirmLayout, primaryButton, secondButton, title);
    }
    // Converts the int id to its resource name; a missing title, for example, yields a message
    // ending in ":id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
