/*
 * Gives typed access to the six views of contacts_list_fragment: app bar, collapsing toolbar,
 * list, empty-result text, search field and refresh layout. The inflate overloads create the tree
 * from the layout and delegate to bind. bind checks each required child in a fixed order and
 * either builds the immutable holder or throws a NullPointerException carrying the resource name
 * of the first absent view. The root is exposed through getRoot as a LinearLayout for hosting code
 * to return or attach.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravilio.featureGlobal.R;

public final class ContactsListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView contactRecyclerview;

  @NonNull
  public final TextView noResultsTv;

  @NonNull
  public final EditText searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Receives views already verified by bind, so every field is non-null for the instance's whole
   * life.
   */
  private ContactsListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RecyclerView contactRecyclerview, @NonNull TextView noResultsTv,
      @NonNull EditText searchView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.contactRecyclerview = contactRecyclerview;
    this.noResultsTv = noResultsTv;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The caller must then place
    // getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches on its own. Attachment happens
    // only through the explicit addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.contacts_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named.
    int id;
    // The order matters only for error reporting. With a layout lacking both search_view and
    // swipe_refresh_layout, the loop stops at search_view, and that is the name in the exception.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      // The lookup is scoped to rootView, so an id defined in other layouts does not interfere as
      // long as it appears once in this tree.
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contact_recyclerview;
      RecyclerView contactRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (contactRecyclerview == null) {
        break missingId;
      }

      id = R.id.no_results_tv;
      TextView noResultsTv = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTv == null) {
        break missingId;
      }

      id = R.id.search_view;
      EditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root must really be a LinearLayout. Otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ContactsListFragmentBinding((LinearLayout) rootView, appbarLayout,
          collapsingToolbar, contactRecyclerview, noResultsTv, searchView, swipeRefreshLayout);
    }
    // id still holds the failed lookup's value here, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
