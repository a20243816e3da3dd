/*
 * Binds the tasting_item layout, whose root is a SwipeLayout holding a delete ImageView and a
 * TastingView. bind finds the two children by id, reuses the root itself as swipeDelayed, and
 * throws a NullPointerException naming the first missing id.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.profile.view.TastingView;
import com.zerobranch.layout.SwipeLayout;

public final class TastingItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView deleteWine;

  /**
   * Same object as the private rootView, exposed publicly under this name.
   */
  @NonNull
  public final SwipeLayout swipeDelayed;

  @NonNull
  public final TastingView tastingView;

  private TastingItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView deleteWine,
      @NonNull SwipeLayout swipeDelayed, @NonNull TastingView tastingView) {
    this.rootView = rootView;
    this.deleteWine = deleteWine;
    this.swipeDelayed = swipeDelayed;
    this.tastingView = tastingView;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TastingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TastingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tasting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TastingItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.delete_wine;
      ImageView deleteWine = ViewBindings.findChildViewById(rootView, id);
      if (deleteWine == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so id keeps the delete_wine value. A wrong root
      // type throws ClassCastException before tasting_view is searched.
      SwipeLayout swipeDelayed = (SwipeLayout) rootView;

      id = R.id.tasting_view;
      TastingView tastingView = ViewBindings.findChildViewById(rootView, id);
      if (tastingView == null) {
        break missingId;
      }

      // rootView and swipeDelayed receive the same view, so getRoot() and swipeDelayed are
      // identical.
      return new TastingItemBinding((SwipeLayout) rootView, deleteWine, swipeDelayed, tastingView);
    }
    // Reached only when deleteWine or tastingView is null; id tells which one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
