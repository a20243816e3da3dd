/*
 * Binds a SortFragment to a root view the caller supplies. A RadioGroup becomes its list, the
 * top_button view becomes apply and calls onClickApply when clicked, and the toolbar is stored.
 * unbind clears those fields and detaches the listener.
 */
package com.bravilio.featureGlobal.cellar.ui;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.bravilio.featureGlobal.R;

public final class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  private View apply;

  public SortFragment_ViewBinding(final SortFragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.top_button, "field 'apply' and method 'onClickApply'");
    target.apply = Utils.castView(view, R.id.top_button, "field 'apply'", TextView.class);
    apply = view;
    // The debouncing listener drops any click, on this or another debounced view, that arrives
    // before the re-enable posted by the previous click has run. A fast double tap therefore runs
    // onClickApply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
  }

  @Override
  public void unbind() {
    SortFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.apply = null;
    target.toolbar = null;

    apply.setOnClickListener(null);
    apply = null;
  }
}
