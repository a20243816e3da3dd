/*
 * Binds the header_view layout, a ConstraintLayout root holding a back-button LinearLayout and the
 * eleclercLogo image, to typed fields. inflate creates the tree and passes it to bind, which finds
 * both children in order and throws if either is missing. As a result, a constructed instance
 * never holds null views.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final ImageView eleclercLogo;

  private HeaderViewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout backButton,
      @NonNull ImageView eleclercLogo) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.eleclercLogo = eleclercLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params. The
    // manual addView below is the only attachment, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // back_button is checked first, so if both ids are absent the message names back_button.
      id = R.id.back_button;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.eleclerc_logo;
      ImageView eleclercLogo = ViewBindings.findChildViewById(rootView, id);
      if (eleclercLogo == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; binding any other root view
      // throws ClassCastException.
      return new HeaderViewBinding((ConstraintLayout) rootView, backButton, eleclercLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
