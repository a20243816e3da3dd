/*
 * Binds the dialog_popin_ccu layout to fields for two image views and two text views. The inflate
 * methods inflate the layout and always end in bind. bind either returns a holder whose views are
 * all non-null or throws, naming the missing view. The root is exposed through getRoot as a
 * ConstraintLayout.
 */
package com.bravilio.featureGlobal.databinding;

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

import com.bravilio.featureGlobal.R;

public final class DialogPopinCcuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView logos;

  @NonNull
  public final TextView textPopin;

  @NonNull
  public final TextView titlePopin;

  private DialogPopinCcuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView logos, @NonNull TextView textPopin,
      @NonNull TextView titlePopin) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.logos = logos;
    this.textPopin = textPopin;
    this.titlePopin = titlePopin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopinCcuBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree, since no parent is given; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopinCcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView, so the two arguments must agree.
    View root = inflater.inflate(R.layout.dialog_popin_ccu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopinCcuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    // Checks close_button, logos, text_popin and title_popin in that order. The first null exits
    // the block, skipping the constructor.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logos;
      ImageView logos = ViewBindings.findChildViewById(rootView, id);
      if (logos == null) {
        break missingId;
      }

      id = R.id.text_popin;
      TextView textPopin = ViewBindings.findChildViewById(rootView, id);
      if (textPopin == null) {
        break missingId;
      }

      id = R.id.title_popin;
      TextView titlePopin = ViewBindings.findChildViewById(rootView, id);
      if (titlePopin == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogPopinCcuBinding((ConstraintLayout) rootView, closeButton, logos, textPopin,
          titlePopin);
    }
    // The exception message combines the fixed text with the full resource name resolved from the
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
