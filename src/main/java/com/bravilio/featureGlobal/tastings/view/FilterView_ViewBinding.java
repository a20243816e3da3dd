/*
 * Binds the filter view's card root and text child into its own fields and clears them on unbind.
 */
package com.bravilio.featureGlobal.tastings.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.bravilio.featureGlobal.R;

public final class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  public FilterView_ViewBinding(FilterView target) {
    // The view is both target and lookup root, so its own subtree must already contain these ids
    // when this constructor runs.
    this(target, target);
  }

  public FilterView_ViewBinding(FilterView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", MaterialCardView.class);
    // This id comes from a library's R class rather than this module's, so the text child must
    // carry that library's id.
    target.textView = Utils.findRequiredViewAsType(source, ru.nikartm.support.R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    FilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.textView = null;
  }
}
