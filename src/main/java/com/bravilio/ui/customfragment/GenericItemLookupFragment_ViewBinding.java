/*
 * Binds the lookup fragment's header, search input and list views from a root view, then clears
 * all three on unbind.
 */
package com.bravilio.ui.customfragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravilio.R;

/**
 * Unlike the other binding in this package, this class is not final, so a subclass binding can
 * extend it.
 */
public class GenericItemLookupFragment_ViewBinding implements Unbinder {
  private GenericItemLookupFragment target;

  public GenericItemLookupFragment_ViewBinding(GenericItemLookupFragment target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
    target.searchTextField = Utils.findRequiredViewAsType(source, R.id.search_textfield, "field 'searchTextField'", EditText.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GenericItemLookupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the field resets makes a repeated unbind throw instead of running
    // twice.
    this.target = null;

    target.header = null;
    target.searchTextField = null;
    target.list = null;
  }
}
