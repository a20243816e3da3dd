/*
 * Wraps the torch_view_comparator layout, a ConstraintLayout root holding one ImageView. inflate
 * creates the tree and passes its root to bind, which resolves torch_comparator and either returns
 * the binding or throws NullPointerException with that ID's resource name.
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

/**
 * Use the {@link #inflate} inflate methods included in this class to
 * generate a binding. */
public final class TorchViewComparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView torchComparator;

  private TorchViewComparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView torchComparator) {
    this.rootView = rootView;
    this.torchComparator = torchComparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorchViewComparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither attached nor given parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TorchViewComparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.torch_view_comparator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TorchViewComparatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only be torch_comparator when the break is taken, so every
      // failure message names that ID.
      id = R.id.torch_comparator;
      ImageView torchComparator = ViewBindings.findChildViewById(rootView, id);
      if (torchComparator == null) {
        break missingId;
      }

      // The root cast is unchecked until here; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new TorchViewComparatorBinding((ConstraintLayout) rootView, torchComparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
