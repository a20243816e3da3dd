/*
 * Exposes the tasting_description_view layout: a title, three LinearLayout blocks, three
 * description TextViews and three ImageViews, each reached as a public field. The inflate methods
 * build the tree and give its root to bind, which searches for the children in a fixed order and
 * throws naming the first one that is absent. The root ConstraintLayout is held twice, in the
 * private rootView_ returned by getRoot and in the public rootView field, both pointing at one
 * object.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.R;

public final class TastingDescriptionViewBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field; both
   * hold the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout block1;

  @NonNull
  public final LinearLayout block2;

  @NonNull
  public final LinearLayout block3;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  /**
   * A public alias of the root, filled from the same cast as rootView_ in bind.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all ten children found.
   */
  private TastingDescriptionViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout block1, @NonNull LinearLayout block2, @NonNull LinearLayout block3,
      @NonNull TextView description1, @NonNull TextView description2,
      @NonNull TextView description3, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.block1 = block1;
    this.block2 = block2;
    this.block3 = block3;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static TastingDescriptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TastingDescriptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done by hand below, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.tasting_description_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TastingDescriptionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup records its id first, so a break leaves id naming the failing view: with all
    // three blocks and description1 present but description2 absent, the message names
    // description2.
    missingId: {
      id = R.id.block_1;
      LinearLayout block1 = ViewBindings.findChildViewById(rootView, id);
      if (block1 == null) {
        break missingId;
      }

      id = R.id.block_2;
      LinearLayout block2 = ViewBindings.findChildViewById(rootView, id);
      if (block2 == null) {
        break missingId;
      }

      id = R.id.block_3;
      LinearLayout block3 = ViewBindings.findChildViewById(rootView, id);
      if (block3 == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.description3;
      TextView description3 = ViewBindings.findChildViewById(rootView, id);
      if (description3 == null) {
        break missingId;
      }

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

      // The cast runs before the title lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when the title is missing. The root is taken directly and not
      // searched for among its own children.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView_ is passed twice: first as the root returned by getRoot, then as the public
      // rootView field.
      return new TastingDescriptionViewBinding(rootView_, block1, block2, block3, description1,
          description2, description3, image1, image2, image3, rootView_, title);
    }
    // Converts the recorded id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
