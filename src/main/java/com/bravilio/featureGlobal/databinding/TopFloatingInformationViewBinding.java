/*
 * Binds the top floating information layout: a ConstraintLayout root with two texts and a close
 * button. inflate loads the layout and passes its root to bind. bind looks up bottom_text,
 * close_button and top_text in order. The same root object is stored in both the private rootView_
 * and the public rootView, so callers may use either one or getRoot().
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

public final class TopFloatingInformationViewBinding implements ViewBinding {
  /**
   * This is the object getRoot() returns; the trailing underscore keeps its name apart from the
   * public rootView field, which holds the same layout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView topText;

  /**
   * The first and fourth arguments receive the same ConstraintLayout from bind.
   */
  private TopFloatingInformationViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView bottomText, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout rootView, @NonNull TextView topText) {
    this.rootView_ = rootView_;
    this.bottomText = bottomText;
    this.closeButton = closeButton;
    this.rootView = rootView;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TopFloatingInformationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopFloatingInformationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.top_floating_information_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopFloatingInformationViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast comes after bottom_text and close_button are found but before top_text is
      // searched. So a root that is not a ConstraintLayout throws ClassCastException here, even if
      // top_text is also missing.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.top_text;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // rootView and rootView1 are the same object, passed once for each root field.
      return new TopFloatingInformationViewBinding((ConstraintLayout) rootView, bottomText,
          closeButton, rootView1, topText);
    }
    // This is reached only by a break, with id left at the first missing child: bottom_text,
    // close_button or top_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
