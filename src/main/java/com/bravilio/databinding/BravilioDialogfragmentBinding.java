/*
 * Wraps the inflated dialog layout so callers reach its LinearLayout root and its typed children
 * through final fields instead of repeated lookups. Either inflate overload inflates the layout
 * and hands the result to bind. bind resolves every child by ID and calls the private constructor
 * only when all lookups succeed. Callers that already hold an inflated view can call bind
 * directly. The instance holds nothing but these view references, so it is usable for as long as
 * that view hierarchy is.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.R;
import com.bravilio.ui.customview.ButtonView;
import com.bravilio.ui.customview.BraviLioTextView;

/**
 * Binding for bravilio_dialogfragment. All eleven children are required, so a layout variant
 * without any one of them fails in bind instead of later at first use.
 */
public final class BravilioDialogfragmentBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundPicto;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final ButtonView buttonSecondary;

  @NonNull
  public final ButtonView buttonValidate;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final BraviLioTextView errorMessage;

  @NonNull
  public final EditText inputDialog;

  @NonNull
  public final BraviLioTextView message;

  @NonNull
  public final ImageView pictoDialog;

  @NonNull
  public final Space spacer;

  @NonNull
  public final BraviLioTextView title;

  private BravilioDialogfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundPicto, @NonNull Button buttonCancel,
      @NonNull ButtonView buttonSecondary, @NonNull ButtonView buttonValidate,
      @NonNull ImageView closeButton, @NonNull BraviLioTextView errorMessage,
      @NonNull EditText inputDialog, @NonNull BraviLioTextView message,
      @NonNull ImageView pictoDialog, @NonNull Space spacer, @NonNull BraviLioTextView title) {
    this.rootView = rootView;
    this.backgroundPicto = backgroundPicto;
    this.buttonCancel = buttonCancel;
    this.buttonSecondary = buttonSecondary;
    this.buttonValidate = buttonValidate;
    this.closeButton = closeButton;
    this.errorMessage = errorMessage;
    this.inputDialog = inputDialog;
    this.message = message;
    this.pictoDialog = pictoDialog;
    this.spacer = spacer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BravilioDialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is never attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BravilioDialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // deferred to the explicit addView below because LayoutInflater returns the parent, not the
    // layout's own root, when it attaches; bind needs the layout's root.
    View root = inflater.inflate(R.layout.bravilio_dialogfragment, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BravilioDialogfragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id at the first missing
    // child. Lookups run in field order, so when several children are missing only the earliest,
    // for example background_picto before buttonCancel, is reported.
    missingId: {
      id = R.id.background_picto;
      ImageView backgroundPicto = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPicto == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSecondary;
      ButtonView buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.buttonValidate;
      ButtonView buttonValidate = ViewBindings.findChildViewById(rootView, id);
      if (buttonValidate == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.error_message;
      BraviLioTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.input_dialog;
      EditText inputDialog = ViewBindings.findChildViewById(rootView, id);
      if (inputDialog == null) {
        break missingId;
      }

      id = R.id.message;
      BraviLioTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.picto_dialog;
      ImageView pictoDialog = ViewBindings.findChildViewById(rootView, id);
      if (pictoDialog == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title;
      BraviLioTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout; a root of another type
      // throws ClassCastException here even though every child was found.
      return new BravilioDialogfragmentBinding((LinearLayout) rootView, backgroundPicto,
          buttonCancel, buttonSecondary, buttonValidate, closeButton, errorMessage, inputDialog,
          message, pictoDialog, spacer, title);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message reads
    // "Missing required view with ID: " followed by a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
