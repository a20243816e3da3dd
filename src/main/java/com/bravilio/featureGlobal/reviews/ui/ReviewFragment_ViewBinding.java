/*
 * Wires eight views of a ReviewFragment and clears them on unbind: a RecyclerView list, a vintage
 * chip group, a horizontal scroll view, a toolbar and its title, a main layout, and rating and
 * vintage message texts. Only a two-argument constructor exists, so callers must pass the view to
 * search, because the target itself is never used as the search root.
 */
package com.bravilio.featureGlobal.reviews.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.bravilio.featureGlobal.R;

public final class ReviewFragment_ViewBinding implements Unbinder {
  private ReviewFragment target;

  /**
   * Every id must resolve under source. If one fails, the fields set before it stay assigned and
   * the later ones are left untouched.
   */
  public ReviewFragment_ViewBinding(ReviewFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.vintageChipGroup = Utils.findRequiredViewAsType(source, R.id.vintage_chipgroup, "field 'vintageChipGroup'", ChipGroup.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", ConstraintLayout.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
    target.vintageMessage = Utils.findRequiredViewAsType(source, R.id.vintage_message, "field 'vintageMessage'", TextView.class);
    // The field chipScroll is bound to the scroll_view id and must be a HorizontalScrollView.
    target.chipScroll = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'chipScroll'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    ReviewFragment target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.vintageChipGroup = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mainView = null;
    target.rating = null;
    target.vintageMessage = null;
    target.chipScroll = null;
  }
}
