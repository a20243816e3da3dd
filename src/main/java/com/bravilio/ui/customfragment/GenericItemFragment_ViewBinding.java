/*
 * Binds a header TextView and a RecyclerView from a root view into the fragment's fields, and
 * clears both on unbind.
 */
package com.bravilio.ui.customfragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

public final class GenericItemFragment_ViewBinding implements Unbinder {
  private GenericItemFragment target;

  /**
   * Uses the same header and list ids as the lookup fragment's binding, so a layout serving either
   * fragment needs both ids.
   */
  public GenericItemFragment_ViewBinding(GenericItemFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenericItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.list = null;
  }
}
