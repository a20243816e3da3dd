/*
 * Finds the compared-products fragment's list, logo, exit button and empty-list label in the given
 * source view and assigns them to the fragment. unbind sets the same four fields back to null. The
 * constructor must run first, and unbind works once per binding.
 */
package com.bravilio.featureComparator.ui.comparator.comparedProducts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.featureComparator.R;

public final class ComparedProductsFragment_ViewBinding implements Unbinder {
  private ComparedProductsFragment target;

  public ComparedProductsFragment_ViewBinding(ComparedProductsFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is missing from source or holds a view of another
    // class, so the layout needs all four ids.
    target.comparedProductsList = Utils.findRequiredViewAsType(source, R.id.compared_products_list, "field 'comparedProductsList'", RecyclerView.class);
    target.logoWad = Utils.findRequiredViewAsType(source, R.id.logo_wad, "field 'logoWad'", ImageView.class);
    target.exitComparatorButton = Utils.findRequiredViewAsType(source, R.id.exit_comparator_button, "field 'exitComparatorButton'", TextView.class);
    target.listEmpty = Utils.findRequiredViewAsType(source, R.id.list_empty, "field 'listEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    ComparedProductsFragment target = this.target;
    // A repeated unbind finds target already null and throws rather than touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comparedProductsList = null;
    target.logoWad = null;
    target.exitComparatorButton = null;
    target.listEmpty = null;
  }
}
