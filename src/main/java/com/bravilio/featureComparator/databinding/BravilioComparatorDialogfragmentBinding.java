/*
 * Wraps the bravilio_comparator_dialogfragment layout so callers reach its two buttons, close
 * icon, picture, text input and three text views through typed fields instead of ID lookups.
 * Either inflate overload creates the view tree and passes its root to bind, which looks up each
 * child in a fixed order and fails on the first one absent. bind can also be called directly on a
 * tree inflated elsewhere. Every field is final and set once by the private constructor, so a
 * binding always reflects the tree it was built from.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;
import com.bravilio.ui.customview.BraviLioTextView;

/**
 * Use the {@link #inflate} inflate methods included in this class to
 * generate a binding. */
public final class BravilioComparatorDialogfragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonValidate;

  @NonNull
  public final ImageView closeButton;

  /**
   * The layout must declare error_message as BraviLioTextView. A plain TextView under this ID
   * makes bind() throw ClassCastException.
   */
  @NonNull
  public final BraviLioTextView errorMessage;

  @NonNull
  public final EditText inputDialog;

  @NonNull
  public final BraviLioTextView message;

  @NonNull
  public final ImageView pictoDialog;

  @NonNull
  public final BraviLioTextView title;

  private BravilioComparatorDialogfragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonValidate, @NonNull ImageView closeButton,
      @NonNull BraviLioTextView errorMessage, @NonNull EditText inputDialog,
      @NonNull BraviLioTextView message, @NonNull ImageView pictoDialog,
      @NonNull BraviLioTextView title) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonValidate = buttonValidate;
    this.closeButton = closeButton;
    this.errorMessage = errorMessage;
    this.inputDialog = inputDialog;
    this.message = message;
    this.pictoDialog = pictoDialog;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static BravilioComparatorDialogfragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BravilioComparatorDialogfragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done by hand next, and a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.bravilio_comparator_dialogfragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BravilioComparatorDialogfragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if buttonCancel and buttonValidate exist but close_button does not,
    // the message ends with the resource name of close_button, and later IDs are never checked.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonValidate;
      Button buttonValidate = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.title;
      BraviLioTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of bravilio_comparator_dialogfragment is not a
      // LinearLayout.
      return new BravilioComparatorDialogfragmentBinding((LinearLayout) rootView, buttonCancel,
          buttonValidate, closeButton, errorMessage, inputDialog, message, pictoDialog, title);
    }
    // Reached only through a break, because the constructor call above returns in every other
    // case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
