/*
 * Binds the small loader layout, a constraint-layout root that holds one image view named
 * wineglass. Inflate builds the tree and calls bind, which requires that single child and returns
 * a holder exposing it and the root.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;

public final class ComparatorWineLoaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView wineglass;

  private ComparatorWineLoaderViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView wineglass) {
    this.rootView = rootView;
    this.wineglass = wineglass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComparatorWineLoaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComparatorWineLoaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below attaches when asked, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.comparator_wine_loader_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComparatorWineLoaderViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure always names wineglass; the id is set first so the message
      // below can resolve it.
      id = R.id.wineglass;
      ImageView wineglass = ViewBindings.findChildViewById(rootView, id);
      if (wineglass == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ComparatorWineLoaderViewLayoutBinding((ConstraintLayout) rootView, wineglass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
