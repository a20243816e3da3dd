/*
 * Gives typed access to the food-pairing block of foodpairings_view: four RelativeLayouts, four
 * images and four titles. The inflate methods create the layout and hand it to bind, which checks
 * twelve child ids in a fixed order and throws on the first missing one. The root view is kept
 * twice, in the private field returned by getRoot and in the public rootView field, and bind fills
 * both from the same object.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.R;

/**
 * Binding for foodpairings_view: up to four dishes, each an image over a title. rootView_ and
 * the public rootView field are the same ConstraintLayout.
 */
public final class FoodpairingsViewBinding implements ViewBinding {
  /**
   * Cannot share the name rootView with the public field below, hence the trailing underscore;
   * both hold the same view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  /**
   * The same object as rootView_, exposed publicly; callers reach one view through this field,
   * rootView_ or getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  /**
   * Takes the root twice, first as the value for rootView_ and later as the value for rootView;
   * bind passes the same view in both places.
   */
  private FoodpairingsViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView image1,
      @NonNull ImageView image2,
      @NonNull ImageView image3,
      @NonNull ImageView image4,
      @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3,
      @NonNull RelativeLayout layout4,
      @NonNull ConstraintLayout rootView,
      @NonNull TextView title1,
      @NonNull TextView title2,
      @NonNull TextView title3,
      @NonNull TextView title4) {
    this.rootView_ = rootView_;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.rootView = rootView;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the private copy of the root, which is the same view as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static FoodpairingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodpairingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent only supplying layout params. parent.addView
    // below runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.foodpairings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodpairingsViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it names the first of the twelve ids
    // that was missing, in the order checked below.
    int id;
    missingId: {
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      RelativeLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      RelativeLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      // Unlike the children, the root is not looked up by id: it is the passed view itself, cast,
      // and the cast throws ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      return new FoodpairingsViewBinding((ConstraintLayout) rootView,
          image1,
          image2,
          image3,
          image4,
          layout1,
          layout2,
          layout3,
          layout4,
          rootView_,
          title1,
          title2,
          title3,
          title4);
    }
    // Reached only by a break. The resource name makes the message readable; for example, a layout
    // lacking title3 reports that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
