/*
 * Gives typed access to the header and the RecyclerView of generic_item_fragment, reached by
 * inflate or bind. The binding is built only when both children are found, so neither field is
 * null afterwards.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.R;

/**
 * Binding for generic_item_fragment: a header above the list of values to pick from.
 */
public final class GenericItemFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * Only the list view itself; its adapter and layout manager are not set anywhere in this
   * binding.
   */
  @NonNull
  public final RecyclerView list;

  private GenericItemFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView header,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.header = header;
    this.list = list;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params. The root is added to parent below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.generic_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericItemFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a root that is not a CoordinatorLayout throws
      // ClassCastException at this cast.
      return new GenericItemFragmentBinding((CoordinatorLayout) rootView,
          header,
          list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
