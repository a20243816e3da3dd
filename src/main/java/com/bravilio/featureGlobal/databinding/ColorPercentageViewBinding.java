/*
 * Inflates the color_percentage_view layout and binds its color image and two text views. bind
 * checks three children in order and throws a NullPointerException naming the first missing id.
 * The root ConstraintLayout is kept twice: privately for getRoot() and in the public rootView
 * field. Both hold the same object.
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

public final class ColorPercentageViewBinding implements ViewBinding {
  /**
   * Backs getRoot(); it is the same object as the public rootView field despite the different
   * name.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView color;

  @NonNull
  public final TextView colorName;

  @NonNull
  public final TextView colorPercentage;

  /**
   * Filled by casting the root, not by an id lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ColorPercentageViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView color,
      @NonNull TextView colorName, @NonNull TextView colorPercentage,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.color = color;
    this.colorName = colorName;
    this.colorPercentage = colorPercentage;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ColorPercentageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPercentageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the ConstraintLayout root rather than the parent.
    View root = inflater.inflate(R.layout.color_percentage_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPercentageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.color;
      ImageView color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.color_name;
      TextView colorName = ViewBindings.findChildViewById(rootView, id);
      if (colorName == null) {
        break missingId;
      }

      id = R.id.color_percentage;
      TextView colorPercentage = ViewBindings.findChildViewById(rootView, id);
      if (colorPercentage == null) {
        break missingId;
      }

      // Called rootView1 because the parameter already uses the name rootView; it is the same view
      // after a cast.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      // The root is passed twice, filling both the private root and the public rootView field.
      return new ColorPercentageViewBinding((ConstraintLayout) rootView, color, colorName,
          colorPercentage, rootView1);
    }
    // Only the first missing child is named; for example, without color_name the message ends in
    // ":id/color_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
