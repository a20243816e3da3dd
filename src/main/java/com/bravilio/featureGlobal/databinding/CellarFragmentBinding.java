/*
 * Binds the cellar_fragment layout to one typed field per required view. inflate creates the view
 * tree and hands its root to bind. bind resolves each child by id in a fixed order and builds the
 * binding only when all are present, so every field of an instance is non-null and never changes
 * afterwards. The root is reachable through both getRoot and cellarFragment, which bind takes from
 * the root itself rather than from a lookup. A layout missing any required id makes bind throw
 * with that id's resource name.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.cellar.view.PairingView;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText;
import com.bravilio.featureGlobal.common.ui.customview.sales.SalesCarouselPortraitView;

public final class CellarFragmentBinding implements ViewBinding {
  /**
   * Same object as cellarFragment: both come from casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBottleBtn;

  @NonNull
  public final TextView addBottleTv;

  @NonNull
  public final TextView cellarCancelSearch;

  /**
   * Not looked up by id. It is the root itself, cast in bind, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cellarFragment;

  @NonNull
  public final ImageView cellarSearch;

  @NonNull
  public final BraviLioEditText cellarSearchEt;

  @NonNull
  public final LinearLayout cellarSearchLayout;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout emptyCellar;

  @NonNull
  public final ConstraintLayout emptyCellarButton;

  @NonNull
  public final ImageView emptyCellarIv;

  @NonNull
  public final TextView emptyCellarMessage;

  @NonNull
  public final TextView emptyCellarTitle;

  @NonNull
  public final ConstraintLayout emptySearch;

  @NonNull
  public final TextView emptySearchButton;

  @NonNull
  public final ImageView emptySearchIv;

  @NonNull
  public final TextView emptySearchMessage;

  @NonNull
  public final TextView emptySearchTitle;

  /**
   * filter and pairing are both PairingView but come from different ids, so they are two separate
   * views.
   */
  @NonNull
  public final PairingView filter;

  @NonNull
  public final TextView foundPairingsText;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView myCellar;

  @NonNull
  public final PairingView pairing;

  @NonNull
  public final SalesCarouselPortraitView salesCarouselPortrait;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Called only from bind, once every lookup is non-null. rootView and cellarFragment arrive here
   * as the same reference.
   */
  private CellarFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addBottleBtn,
      @NonNull TextView addBottleTv, @NonNull TextView cellarCancelSearch,
      @NonNull ConstraintLayout cellarFragment, @NonNull ImageView cellarSearch,
      @NonNull BraviLioEditText cellarSearchEt, @NonNull LinearLayout cellarSearchLayout,
      @NonNull ChipGroup chipGroup, @NonNull ConstraintLayout emptyCellar,
      @NonNull ConstraintLayout emptyCellarButton, @NonNull ImageView emptyCellarIv,
      @NonNull TextView emptyCellarMessage, @NonNull TextView emptyCellarTitle,
      @NonNull ConstraintLayout emptySearch, @NonNull TextView emptySearchButton,
      @NonNull ImageView emptySearchIv, @NonNull TextView emptySearchMessage,
      @NonNull TextView emptySearchTitle, @NonNull PairingView filter,
      @NonNull TextView foundPairingsText, @NonNull ConstraintLayout layoutHeader,
      @NonNull RecyclerView list, @NonNull TextView myCellar, @NonNull PairingView pairing,
      @NonNull SalesCarouselPortraitView salesCarouselPortrait,
      @NonNull HorizontalScrollView scrollView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addBottleBtn = addBottleBtn;
    this.addBottleTv = addBottleTv;
    this.cellarCancelSearch = cellarCancelSearch;
    this.cellarFragment = cellarFragment;
    this.cellarSearch = cellarSearch;
    this.cellarSearchEt = cellarSearchEt;
    this.cellarSearchLayout = cellarSearchLayout;
    this.chipGroup = chipGroup;
    this.emptyCellar = emptyCellar;
    this.emptyCellarButton = emptyCellarButton;
    this.emptyCellarIv = emptyCellarIv;
    this.emptyCellarMessage = emptyCellarMessage;
    this.emptyCellarTitle = emptyCellarTitle;
    this.emptySearch = emptySearch;
    this.emptySearchButton = emptySearchButton;
    this.emptySearchIv = emptySearchIv;
    this.emptySearchMessage = emptySearchMessage;
    this.emptySearchTitle = emptySearchTitle;
    this.filter = filter;
    this.foundPairingsText = foundPairingsText;
    this.layoutHeader = layoutHeader;
    this.list = list;
    this.myCellar = myCellar;
    this.pairing = pairing;
    this.salesCarouselPortrait = salesCarouselPortrait;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, which is also held in cellarFragment.
    return rootView;
  }

  @NonNull
  public static CellarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater derive layout params for the root from parent
    // without adding the root to it. Any attachment happens only in the step below.
    View root = inflater.inflate(R.layout.cellar_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same new root in both cases, so attaching does not change which views are
    // found.
    return bind(root);
  }

  @NonNull
  public static CellarFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    // Reaching the end of this block means a return, so the resource lookup after it runs only
    // after a break. Checks stop at the first absent view, so one message names one id even when
    // several are missing.
    missingId: {
      id = R.id.add_bottle_btn;
      // findChildViewById searches below the root but not the root itself, and returns null when
      // rootView is not a ViewGroup. In that case this first check fails and the message names
      // add_bottle_btn.
      ImageView addBottleBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBottleBtn == null) {
        break missingId;
      }

      id = R.id.add_bottle_tv;
      TextView addBottleTv = ViewBindings.findChildViewById(rootView, id);
      if (addBottleTv == null) {
        break missingId;
      }

      id = R.id.cellarCancelSearch;
      TextView cellarCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cellarCancelSearch == null) {
        break missingId;
      }

      // The root's own id is not among the views findChildViewById searches, so the root is cast
      // here instead. The cast runs after the first three lookups and before the rest. A root that
      // is not a ConstraintLayout therefore throws ClassCastException here, even if views later in
      // the order are missing too.
      ConstraintLayout cellarFragment = (ConstraintLayout) rootView;

      id = R.id.cellarSearch;
      ImageView cellarSearch = ViewBindings.findChildViewById(rootView, id);
      if (cellarSearch == null) {
        break missingId;
      }

      id = R.id.cellarSearchEt;
      // If a view with this id exists but is not a BraviLioEditText, the assignment throws
      // ClassCastException instead of breaking to the error path.
      BraviLioEditText cellarSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (cellarSearchEt == null) {
        break missingId;
      }

      id = R.id.cellarSearchLayout;
      LinearLayout cellarSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellarSearchLayout == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.empty_cellar;
      ConstraintLayout emptyCellar = ViewBindings.findChildViewById(rootView, id);
      if (emptyCellar == null) {
        break missingId;
      }

      id = R.id.empty_cellar_button;
      ConstraintLayout emptyCellarButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyCellarButton == null) {
        break missingId;
      }

      id = R.id.empty_cellar_iv;
      ImageView emptyCellarIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyCellarIv == null) {
        break missingId;
      }

      id = R.id.empty_cellar_message;
      TextView emptyCellarMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyCellarMessage == null) {
        break missingId;
      }

      id = R.id.empty_cellar_title;
      TextView emptyCellarTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyCellarTitle == null) {
        break missingId;
      }

      id = R.id.empty_search;
      ConstraintLayout emptySearch = ViewBindings.findChildViewById(rootView, id);
      if (emptySearch == null) {
        break missingId;
      }

      id = R.id.empty_search_button;
      TextView emptySearchButton = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchButton == null) {
        break missingId;
      }

      id = R.id.empty_search_iv;
      ImageView emptySearchIv = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchIv == null) {
        break missingId;
      }

      id = R.id.empty_search_message;
      TextView emptySearchMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchMessage == null) {
        break missingId;
      }

      id = R.id.empty_search_title;
      TextView emptySearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchTitle == null) {
        break missingId;
      }

      id = R.id.filter;
      // The id must resolve to a PairingView. Any other class found with this id throws
      // ClassCastException on this assignment rather than leading to the missing-view message.
      PairingView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.found_pairings_text;
      TextView foundPairingsText = ViewBindings.findChildViewById(rootView, id);
      if (foundPairingsText == null) {
        break missingId;
      }

      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.my_cellar;
      TextView myCellar = ViewBindings.findChildViewById(rootView, id);
      if (myCellar == null) {
        break missingId;
      }

      id = R.id.pairing;
      PairingView pairing = ViewBindings.findChildViewById(rootView, id);
      if (pairing == null) {
        break missingId;
      }

      id = R.id.sales_carousel_portrait;
      SalesCarouselPortraitView salesCarouselPortrait = ViewBindings.findChildViewById(rootView, id);
      if (salesCarouselPortrait == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This casts the same rootView that was already cast to cellarFragment above, so it cannot
      // fail once execution gets here.
      return new CellarFragmentBinding((ConstraintLayout) rootView, addBottleBtn, addBottleTv,
          cellarCancelSearch, cellarFragment, cellarSearch, cellarSearchEt, cellarSearchLayout,
          chipGroup, emptyCellar, emptyCellarButton, emptyCellarIv, emptyCellarMessage,
          emptyCellarTitle, emptySearch, emptySearchButton, emptySearchIv, emptySearchMessage,
          emptySearchTitle, filter, foundPairingsText, layoutHeader, list, myCellar, pairing,
          salesCarouselPortrait, scrollView, swipeRefreshLayout);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing
    // swipe_refresh_layout yields a message ending in :id/swipe_refresh_layout. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException whose message carries that name, rather than
    // a null being returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
