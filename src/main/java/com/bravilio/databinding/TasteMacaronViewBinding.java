/*
 * Exposes the taste_macaron_view layout: a ConstraintLayout root holding two arrow images and a
 * background image. The inflate methods build the tree and pass the root to bind, which finds the
 * three images in order and throws naming the first missing one. The root is stored twice, as the
 * private root returned by getRoot and as the public tasteMacaronLayout field, and both refer to
 * the same object.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.R;

public final class TasteMacaronViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView macaronArrow1;

  @NonNull
  public final ImageView macaronArrow2;

  @NonNull
  public final ImageView macaronBackground;

  /**
   * The same object as getRoot returns; bind assigns the cast root here rather than searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout tasteMacaronLayout;

  /**
   * Private, so the only way in is bind, after each image has been checked.
   */
  private TasteMacaronViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView macaronArrow1, @NonNull ImageView macaronArrow2,
      @NonNull ImageView macaronBackground, @NonNull ConstraintLayout tasteMacaronLayout) {
    this.rootView = rootView;
    this.macaronArrow1 = macaronArrow1;
    this.macaronArrow2 = macaronArrow2;
    this.macaronBackground = macaronBackground;
    this.tasteMacaronLayout = tasteMacaronLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasteMacaronViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasteMacaronViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true it must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.taste_macaron_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasteMacaronViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // id is assigned before each lookup, so on a break it names the missing image; with
    // macaron_arrow_1 present and macaron_arrow_2 absent, the message names macaron_arrow_2.
    missingId: {
      id = R.id.macaron_arrow_1;
      ImageView macaronArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (macaronArrow1 == null) {
        break missingId;
      }

      id = R.id.macaron_arrow_2;
      ImageView macaronArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (macaronArrow2 == null) {
        break missingId;
      }

      id = R.id.macaron_background;
      ImageView macaronBackground = ViewBindings.findChildViewById(rootView, id);
      if (macaronBackground == null) {
        break missingId;
      }

      // The root itself is taken by a cast, because findChildViewById looks among the root's
      // children and would not return the root. The cast throws ClassCastException for any other
      // root type.
      ConstraintLayout tasteMacaronLayout = (ConstraintLayout) rootView;

      // Both the root argument and tasteMacaronLayout receive the same view.
      return new TasteMacaronViewBinding((ConstraintLayout) rootView, macaronArrow1, macaronArrow2,
          macaronBackground, tasteMacaronLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
