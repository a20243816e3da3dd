/*
 * Connects a PairingFragment to the views under a root that the caller passes in. The constructor
 * looks up the list, chip group, reset button, apply button and toolbar by id and stores them in
 * the fragment's fields. It also attaches click listeners that call onClickReset and onClickApply.
 * unbind undoes all of this and can run only once for each binding object.
 */
package com.bravilio.featureGlobal.cellar.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.bravilio.featureGlobal.R;

public final class PairingFragment_ViewBinding implements Unbinder {
  private PairingFragment target;

  private View reset;

  private View apply;

  public PairingFragment_ViewBinding(final PairingFragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.chipGroup = Utils.findRequiredViewAsType(source, R.id.chip_group, "field 'chipGroup'", ChipGroup.class);
    // The reset view is both a field and a click source, so it is fetched once as a plain View and
    // then cast. A missing id or a view that is not a TextView throws IllegalStateException naming
    // the field.
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClickReset'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    reset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.top_button, "field 'apply' and method 'onClickApply'");
    target.apply = Utils.castView(view, R.id.top_button, "field 'apply'", TextView.class);
    apply = view;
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
    PairingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.chipGroup = null;
    target.reset = null;
    target.apply = null;
    target.toolbar = null;

    // Listeners are detached through the binding's own copies of the views, because the fragment's
    // fields were nulled above. Without this step the views would keep listeners that hold the
    // fragment.
    reset.setOnClickListener(null);
    reset = null;
    apply.setOnClickListener(null);
    apply = null;
  }
}
