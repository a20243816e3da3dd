/*
 * Builds one immutable holder for the lookup layout's root and its four required children. Both
 * inflate overloads end in bind. bind searches the root by id for handle, header, list and
 * searchTextfield, and stops at the first that is absent. Callers then reach the children through
 * the public final fields and the root through getRoot.
 */
package com.bravilio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.R;

public final class GenericItemLookupFragmentBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast CoordinatorLayout for this field and for the public
   * rootView field, so both always refer to one object.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final View handle;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EditText searchTextfield;

  private GenericItemLookupFragmentBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull View handle, @NonNull TextView header, @NonNull RecyclerView list,
      @NonNull CoordinatorLayout rootView, @NonNull EditText searchTextfield) {
    this.rootView_ = rootView_;
    this.handle = handle;
    this.header = header;
    this.list = list;
    this.rootView = rootView;
    this.searchTextfield = searchTextfield;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GenericItemLookupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericItemLookupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot stays false, so the inflater can derive layout
    // params from it before the manual attach below. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.generic_item_lookup_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericItemLookupFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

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

      // The cast comes after the handle, header and list lookups. A missing one of those is
      // therefore reported before a root of the wrong type can raise ClassCastException.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;

      id = R.id.search_textfield;
      EditText searchTextfield = ViewBindings.findChildViewById(rootView, id);
      if (searchTextfield == null) {
        break missingId;
      }

      return new GenericItemLookupFragmentBinding(rootView_, handle, header, list, rootView_,
          searchTextfield);
    }
    // At this point id holds the lookup that failed first. For example, if only header is absent,
    // the handle lookup succeeds and the message names the header id. getResourceName returns it
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
