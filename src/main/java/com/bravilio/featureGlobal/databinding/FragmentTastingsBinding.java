/*
 * Gives typed access to the views of the fragment_tastings layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout, optionally attach it to a parent,
 * and pass the root to bind, which finds twenty required descendants by id and builds the binding
 * through the private constructor. bind stops at the first id that resolves to null and throws a
 * NullPointerException naming it, so a caller gets either every reference or none. All fields are
 * final and set once; the root is stored both as rootView and as tastingsFragment.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText;
import com.bravilio.featureGlobal.tastings.view.FilterView;
import com.bravilio.ui.customview.BraviLioTextView;

public final class FragmentTastingsBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the same object is also exposed publicly as tastingsFragment.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addBottleBtn;

  @NonNull
  public final TextView addBottleTv;

  /**
   * Typed ConstraintLayout, so a view under R.id.empty_tastings that has a different class makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout emptyTastings;

  @NonNull
  public final TextView emptyTastingsButton;

  @NonNull
  public final ImageView emptyTastingsIv;

  @NonNull
  public final TextView emptyTastingsMessage;

  @NonNull
  public final TextView emptyTastingsTitle;

  /**
   * bind checks only that a view with R.id.filter_btn exists beneath the root; its FilterView type
   * is enforced by the cast on assignment.
   */
  @NonNull
  public final FilterView filterBtn;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ImageView messageIc;

  @NonNull
  public final LinearLayout messageSearchEmpty;

  @NonNull
  public final BraviLioTextView messageText;

  @NonNull
  public final BraviLioTextView messageTitle;

  @NonNull
  public final TextView myTastings;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tastingRecyclerview;

  @NonNull
  public final TextView tastingsCancelSearch;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout tastingsFragment;

  @NonNull
  public final ImageView tastingsSearch;

  @NonNull
  public final BraviLioEditText tastingsSearchEt;

  @NonNull
  public final LinearLayout tastingsSearchLayout;

  /**
   * Private so only bind creates instances, after every looked-up child has been found non-null.
   */
  private FragmentTastingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addBottleBtn, @NonNull TextView addBottleTv,
      @NonNull ConstraintLayout emptyTastings, @NonNull TextView emptyTastingsButton,
      @NonNull ImageView emptyTastingsIv, @NonNull TextView emptyTastingsMessage,
      @NonNull TextView emptyTastingsTitle, @NonNull FilterView filterBtn,
      @NonNull ConstraintLayout layoutHeader, @NonNull ImageView messageIc,
      @NonNull LinearLayout messageSearchEmpty, @NonNull BraviLioTextView messageText,
      @NonNull BraviLioTextView messageTitle, @NonNull TextView myTastings,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView tastingRecyclerview,
      @NonNull TextView tastingsCancelSearch, @NonNull ConstraintLayout tastingsFragment,
      @NonNull ImageView tastingsSearch, @NonNull BraviLioEditText tastingsSearchEt,
      @NonNull LinearLayout tastingsSearchLayout) {
    this.rootView = rootView;
    this.addBottleBtn = addBottleBtn;
    this.addBottleTv = addBottleTv;
    this.emptyTastings = emptyTastings;
    this.emptyTastingsButton = emptyTastingsButton;
    this.emptyTastingsIv = emptyTastingsIv;
    this.emptyTastingsMessage = emptyTastingsMessage;
    this.emptyTastingsTitle = emptyTastingsTitle;
    this.filterBtn = filterBtn;
    this.layoutHeader = layoutHeader;
    this.messageIc = messageIc;
    this.messageSearchEmpty = messageSearchEmpty;
    this.messageText = messageText;
    this.messageTitle = messageTitle;
    this.myTastings = myTastings;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tastingRecyclerview = tastingRecyclerview;
    this.tastingsCancelSearch = tastingsCancelSearch;
    this.tastingsFragment = tastingsFragment;
    this.tastingsSearch = tastingsSearch;
    this.tastingsSearchEt = tastingsSearchEt;
    this.tastingsSearchLayout = tastingsSearchLayout;
  }

  /**
   * Returns the narrower ConstraintLayout type, so callers can use ConstraintLayout methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach; the caller must add getRoot() to a hierarchy
   * itself before the views can be shown.
   */
  @NonNull
  public static FragmentTastingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTastingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent while still returning the root itself; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_tastings, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated root of this layout; rootView must be a ConstraintLayout that
   * contains every id looked up below.
   */
  @NonNull
  public static FragmentTastingsBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and id is rewritten before each, so the reported id is the
      // first missing one in this order; with both R.id.filter_btn and R.id.message_ic missing, id
      // is R.id.filter_btn at the break and the message names filter_btn.
      id = R.id.add_bottle_btn;
      // findChildViewById searches below rootView and returns the view as the declared type; a
      // view of another class under this id throws ClassCastException at the assignment instead of
      // reaching the null check.
      ImageView addBottleBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBottleBtn == null) {
        break missingId;
      }
      id = R.id.add_bottle_tv;
      TextView addBottleTv = ViewBindings.findChildViewById(rootView, id);
      if (addBottleTv == null) {
        break missingId;
      }
      id = R.id.empty_tastings;
      ConstraintLayout emptyTastings = ViewBindings.findChildViewById(rootView, id);
      if (emptyTastings == null) {
        break missingId;
      }
      id = R.id.empty_tastings_button;
      TextView emptyTastingsButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyTastingsButton == null) {
        break missingId;
      }
      id = R.id.empty_tastings_iv;
      ImageView emptyTastingsIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTastingsIv == null) {
        break missingId;
      }
      id = R.id.empty_tastings_message;
      TextView emptyTastingsMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyTastingsMessage == null) {
        break missingId;
      }
      id = R.id.empty_tastings_title;
      TextView emptyTastingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTastingsTitle == null) {
        break missingId;
      }
      id = R.id.filter_btn;
      FilterView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }
      id = R.id.layout_header;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      id = R.id.message_ic;
      ImageView messageIc = ViewBindings.findChildViewById(rootView, id);
      if (messageIc == null) {
        break missingId;
      }
      id = R.id.message_search_empty;
      LinearLayout messageSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (messageSearchEmpty == null) {
        break missingId;
      }
      id = R.id.message_text;
      BraviLioTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.message_title;
      BraviLioTextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }
      id = R.id.my_tastings;
      TextView myTastings = ViewBindings.findChildViewById(rootView, id);
      if (myTastings == null) {
        break missingId;
      }
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.tasting_recyclerview;
      RecyclerView tastingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (tastingRecyclerview == null) {
        break missingId;
      }
      id = R.id.tastings_cancel_search;
      TextView tastingsCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tastingsCancelSearch == null) {
        break missingId;
      }

      // The root cast sits after seventeen lookups, so when one of those earlier lookups fails,
      // the missing-id error is thrown before a root of the wrong type is ever cast.
      ConstraintLayout tastingsFragment = (ConstraintLayout) rootView;

      id = R.id.tastings_search;
      ImageView tastingsSearch = ViewBindings.findChildViewById(rootView, id);
      if (tastingsSearch == null) {
        break missingId;
      }
      id = R.id.tastings_search_et;
      BraviLioEditText tastingsSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (tastingsSearchEt == null) {
        break missingId;
      }
      id = R.id.tastings_search_layout;
      LinearLayout tastingsSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (tastingsSearchLayout == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside tastingsFragment, so both fields hold the
      // root.
      return new FragmentTastingsBinding((ConstraintLayout) rootView, addBottleBtn, addBottleTv,
          emptyTastings, emptyTastingsButton, emptyTastingsIv, emptyTastingsMessage,
          emptyTastingsTitle, filterBtn, layoutHeader, messageIc, messageSearchEmpty, messageText,
          messageTitle, myTastings, swipeRefreshLayout, tastingRecyclerview, tastingsCancelSearch,
          tastingsFragment, tastingsSearch, tastingsSearchEt, tastingsSearchLayout);
    }
    // Reached only via a break; getResourceName converts the numeric id to its package:id/name
    // form, and the throw keeps bind from returning a half-built binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
