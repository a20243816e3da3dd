/*
 * Connects the tastings fragment to its layout: it stores five views in the fragment's fields and
 * attaches debounced click listeners that call the fragment's filter and add-bottle handlers.
 * Three separate views (the add button, a text view and the empty-state button) all route to the
 * same add-bottle handler. The four clicked views are also kept in this object's own fields, so
 * unbind can detach their listeners after clearing the fragment's fields.
 */
package com.bravilio.featureGlobal.tastings.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.tastings.view.FilterView;

public final class TastingsFragment_ViewBinding implements Unbinder {
  private TastingsFragment target;

  /**
   * Only the filter view is also a fragment field, so all four clicked views are held here;
   * otherwise unbind would have no reference for detaching their listeners.
   */
  private View filterBtnView;

  private View addBottleBtnView;

  private View addBottleTvView;

  private View emptyTastingsButtonView;

  public TastingsFragment_ViewBinding(TastingsFragment target, View source) {
    this.target = target;

    target.myTastings = Utils.findRequiredViewAsType(source, R.id.my_tastings, "field 'myTastings'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.tasting_recyclerview, "field 'list'", RecyclerView.class);
    View view;
    // The view is found first as a plain View so that one reference can take the listener. It is
    // then cast for the fragment's typed field, and a wrong type fails at that point.
    view = Utils.findRequiredView(source, R.id.filter_btn, "field 'filterButton' and method 'onClickFilter'");
    target.filterButton = Utils.castView(view, R.id.filter_btn, "field 'filterButton'", FilterView.class);
    filterBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClickFilter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter();
      }
    });
    target.emptyTastings = Utils.findRequiredViewAsType(source, R.id.empty_tastings, "field 'emptyTastings'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.add_bottle_btn, "method 'onClickAddBottle'");
    addBottleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddBottle();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bottle_tv, "method 'onClickAddBottle'");
    addBottleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddBottle();
      }
    });
    view = Utils.findRequiredView(source, R.id.empty_tastings_button, "method 'onClickAddBottle'");
    emptyTastingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddBottle();
      }
    });
  }

  @Override
  public void unbind() {
    TastingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTastings = null;
    target.list = null;
    target.filterButton = null;
    target.emptyTastings = null;
    target.swipeRefreshLayout = null;

    // Each listener captures the fragment, so removing them keeps a surviving view from holding
    // the fragment or calling its handlers after unbind.
    filterBtnView.setOnClickListener(null);
    filterBtnView = null;
    addBottleBtnView.setOnClickListener(null);
    addBottleBtnView = null;
    addBottleTvView.setOnClickListener(null);
    addBottleTvView = null;
    emptyTastingsButtonView.setOnClickListener(null);
    emptyTastingsButtonView = null;
  }
}
