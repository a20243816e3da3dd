/*
 * Inflates the cellar_item layout, whose root is a SwipeLayout, and exposes its delete image and
 * the swipe container. The inflate overloads delegate to bind, which requires the delete_wine
 * child and fails with a NullPointerException naming the id when it is missing.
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
import com.zerobranch.layout.SwipeLayout;

public final class CellarItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView deleteWine;

  /**
   * Same object as the root returned by getRoot(); bind fills it by a cast, not by an id lookup.
   */
  @NonNull
  public final SwipeLayout swipeDelayed;

  private CellarItemBinding(@NonNull SwipeLayout rootView, @NonNull ImageView deleteWine,
      @NonNull SwipeLayout swipeDelayed) {
    this.rootView = rootView;
    this.deleteWine = deleteWine;
    this.swipeDelayed = swipeDelayed;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the SwipeLayout itself as the returned view, which bind casts; a
    // parent is still needed to add it when attachToParent is true.
    View root = inflater.inflate(R.layout.cellar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellarItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early when the only required child is missing, leaving its id in
    // id for the error message.
    missingId: {
      id = R.id.delete_wine;
      ImageView deleteWine = ViewBindings.findChildViewById(rootView, id);
      if (deleteWine == null) {
        break missingId;
      }

      SwipeLayout swipeDelayed = (SwipeLayout) rootView;

      return new CellarItemBinding((SwipeLayout) rootView, deleteWine, swipeDelayed);
    }
    // Reports the missing id by resource name, such as the package name followed by
    // ":id/delete_wine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
