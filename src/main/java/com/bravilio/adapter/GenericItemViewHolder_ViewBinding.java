/*
 * Finds the view holder's text view inside the given item view, stores it on the holder, and
 * clears it again in unbind, which may run only once per binding.
 */
package com.bravilio.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class GenericItemViewHolder_ViewBinding implements Unbinder {
  private GenericItemViewHolder target;

  public GenericItemViewHolder_ViewBinding(GenericItemViewHolder target, View source) {
    this.target = target;

    // Throws if item_text_view is absent from source or is not a TextView, so every item layout
    // bound here must contain that id.
    target.itemTextView = Utils.findRequiredViewAsType(source, R.id.item_text_view, "field 'itemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    GenericItemViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail at once instead of quietly
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTextView = null;
  }
}
