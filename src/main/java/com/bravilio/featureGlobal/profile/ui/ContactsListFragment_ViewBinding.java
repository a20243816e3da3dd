/*
 * Binds the contacts list fragment's recycler view, search field, swipe-refresh container and
 * empty-result label, then releases all four in unbind.
 */
package com.bravilio.featureGlobal.profile.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;

public final class ContactsListFragment_ViewBinding implements Unbinder {
  private ContactsListFragment target;

  public ContactsListFragment_ViewBinding(ContactsListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.contact_recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The search field is bound as an EditText, so the search_view element in the layout must be
    // an EditText or a subclass for the type check to pass.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", EditText.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noResults = Utils.findRequiredViewAsType(source, R.id.no_results, "field 'noResults'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactsListFragment target = this.target;
    // A repeated unbind throws here, before any field is touched, because target was set to null
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;
    target.swipeRefreshLayout = null;
    target.noResults = null;
  }
}
