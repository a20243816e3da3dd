/*
 * Binds the cellar screen by assigning thirteen view fields on CellarFragment and attaching
 * debounced click listeners to six views. Those six views map onto three handlers: three views
 * call onClickAddBottle, two call onClickPairing and one calls onClickSort. Every lookup is
 * required and type-checked, so the constructor throws on the first missing or mistyped view.
 * unbind nulls the fields, then removes each listener through the references kept here, and it may
 * run only once.
 */
package com.bravilio.featureGlobal.cellar.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.cellar.view.PairingView;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCarouselPortraitView;

public final class CellarFragment_ViewBinding implements Unbinder {
  private CellarFragment target;
  /**
   * One reference per listener. Only pairing and emptyCellarButton are also fragment fields; the
   * other four views are held only here.
   */
  private View pairingClickView;
  private View emptyCellarButtonClickView;
  private View addBottleButtonClickView;
  private View addBottleTextClickView;
  private View pairingButtonClickView;
  private View filterClickView;

  /**
   * When a lookup throws, the fields bound before it stay assigned and none after it are set.
   */
  public CellarFragment_ViewBinding(CellarFragment cellarFragment, View view) {
    this.target = cellarFragment;
    cellarFragment.myCellar = Utils.findRequiredViewAsType(view, R.id.my_cellar, "field 'myCellar'", TextView.class);
    cellarFragment.scrollView = Utils.findRequiredViewAsType(view, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
    cellarFragment.chipGroup = Utils.findRequiredViewAsType(view, R.id.chip_group, "field 'chipGroup'", ChipGroup.class);
    cellarFragment.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
    cellarFragment.foundPairings = Utils.findRequiredViewAsType(view, R.id.found_pairings_text, "field 'foundPairings'", TextView.class);
    // pairing is both a PairingView field and a click target. Tapping it calls the same
    // onClickPairing as pairing_button below.
    View pairingView = Utils.findRequiredView(view, R.id.pairing, "field 'pairing' and method 'onClickPairing'");
    cellarFragment.pairing = Utils.castView(pairingView, R.id.pairing, "field 'pairing'", PairingView.class);
    pairingClickView = pairingView;
    pairingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        cellarFragment.onClickPairing();
      }
    });
    cellarFragment.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    cellarFragment.emptySearch = Utils.findRequiredViewAsType(view, R.id.empty_search, "field 'emptySearch'", ConstraintLayout.class);
    cellarFragment.salesCarouselPortrait = Utils.findRequiredViewAsType(view, R.id.sales_carousel_portrait, "field 'salesCarouselPortrait'", SalesCarouselPortraitView.class);
    cellarFragment.emptyCellar = Utils.findRequiredViewAsType(view, R.id.empty_cellar, "field 'emptyCellar'", ConstraintLayout.class);
    cellarFragment.emptyCellarTitle = Utils.findRequiredViewAsType(view, R.id.empty_cellar_title, "field 'emptyCellarTitle'", TextView.class);
    cellarFragment.emptyCellarMessage = Utils.findRequiredViewAsType(view, R.id.empty_cellar_message, "field 'emptyCellarMessage'", TextView.class);
    // emptyCellarButton must be a ConstraintLayout. It is the first of three views routed to
    // onClickAddBottle, together with add_bottle_btn and add_bottle_tv.
    View emptyCellarButtonView = Utils.findRequiredView(view, R.id.empty_cellar_button, "field 'emptyCellarButton' and method 'onClickAddBottle'");
    cellarFragment.emptyCellarButton = Utils.castView(emptyCellarButtonView, R.id.empty_cellar_button, "field 'emptyCellarButton'", ConstraintLayout.class);
    emptyCellarButtonClickView = emptyCellarButtonView;
    emptyCellarButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        cellarFragment.onClickAddBottle();
      }
    });
    // This binding is for the method only, so no fragment field holds this view.
    View addBottleButton = Utils.findRequiredView(view, R.id.add_bottle_btn, "method 'onClickAddBottle'");
    addBottleButtonClickView = addBottleButton;
    addBottleButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        cellarFragment.onClickAddBottle();
      }
    });
    View addBottleText = Utils.findRequiredView(view, R.id.add_bottle_tv, "method 'onClickAddBottle'");
    addBottleTextClickView = addBottleText;
    addBottleText.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        cellarFragment.onClickAddBottle();
      }
    });
    View pairingButton = Utils.findRequiredView(view, R.id.pairing_button, "method 'onClickPairing'");
    pairingButtonClickView = pairingButton;
    pairingButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        cellarFragment.onClickPairing();
      }
    });
    // The view id is filter, but the handler it calls is onClickSort.
    View filterView = Utils.findRequiredView(view, R.id.filter, "method 'onClickSort'");
    filterClickView = filterView;
    // ButterKnife keeps one debounce state for all debounced listeners, so a tap here is dropped
    // if it comes right after a tap on any other bound view, before the main thread enables clicks
    // again.
    filterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        cellarFragment.onClickSort();
      }
    });
  }

  @Override
  public void unbind() {
    CellarFragment cellarFragment = target;
    // target is nulled on the first call, so a second unbind throws here.
    if (cellarFragment == null) { throw new IllegalStateException("Bindings already cleared."); }
    target = null;

    cellarFragment.myCellar = null;
    cellarFragment.scrollView = null;
    cellarFragment.chipGroup = null;
    cellarFragment.list = null;
    cellarFragment.foundPairings = null;
    cellarFragment.pairing = null;
    cellarFragment.swipeRefreshLayout = null;
    cellarFragment.emptySearch = null;
    cellarFragment.salesCarouselPortrait = null;
    cellarFragment.emptyCellar = null;
    cellarFragment.emptyCellarTitle = null;
    cellarFragment.emptyCellarMessage = null;
    cellarFragment.emptyCellarButton = null;

    // Listeners are detached through the binding's references, because the fragment's pairing and
    // emptyCellarButton fields are already null at this point.
    pairingClickView.setOnClickListener(null);
    pairingClickView = null;
    emptyCellarButtonClickView.setOnClickListener(null);
    emptyCellarButtonClickView = null;
    addBottleButtonClickView.setOnClickListener(null);
    addBottleButtonClickView = null;
    addBottleTextClickView.setOnClickListener(null);
    addBottleTextClickView = null;
    pairingButtonClickView.setOnClickListener(null);
    pairingButtonClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
  }
}
