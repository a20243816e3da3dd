/*
 * Wraps the inflated search_fragment layout and keeps direct references to fourteen of its child
 * views plus the ConstraintLayout root, so callers avoid repeated lookups. Callers either use an
 * inflate overload, which inflates the layout and hands the root to bind, or call bind on a view
 * they already inflated. bind resolves every id in a fixed order and then either builds the
 * binding with all references or throws, naming the first id it could not find. Every reference is
 * final and set once in the private constructor, so a binding never changes after bind returns.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText;
import com.bravilio.ui.customview.BraviLioTextView;

public final class SearchFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancelSearch;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final ImageView messageIc;

  @NonNull
  public final BraviLioTextView messageText;

  @NonNull
  public final BraviLioTextView messageTitle;

  @NonNull
  public final RecyclerView recyclerSearchResults;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final BraviLioEditText searchEt;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final BraviLioTextView subtitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshSearch;

  @NonNull
  public final SwitchCompat switchAvailable;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private SearchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView cancelSearch, @NonNull ChipGroup chipGroup,
      @NonNull LinearLayout message, @NonNull ImageView messageIc,
      @NonNull BraviLioTextView messageText, @NonNull BraviLioTextView messageTitle,
      @NonNull RecyclerView recyclerSearchResults, @NonNull HorizontalScrollView scrollView,
      @NonNull BraviLioEditText searchEt, @NonNull LinearLayout searchLayout,
      @NonNull BraviLioTextView subtitle, @NonNull SwipeRefreshLayout swipeRefreshSearch,
      @NonNull SwitchCompat switchAvailable) {
    this.rootView = rootView;
    this.back = back;
    this.cancelSearch = cancelSearch;
    this.chipGroup = chipGroup;
    this.message = message;
    this.messageIc = messageIc;
    this.messageText = messageText;
    this.messageTitle = messageTitle;
    this.recyclerSearchResults = recyclerSearchResults;
    this.scrollView = scrollView;
    this.searchEt = searchEt;
    this.searchLayout = searchLayout;
    this.subtitle = subtitle;
    this.swipeRefreshSearch = swipeRefreshSearch;
    this.switchAvailable = switchAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; attaching is done separately just below.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Attaching first does not affect binding, since bind only searches within root.
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the view that failed, and
    // the only normal exit is the return at the end of the block.
    missingId: {
      // The checks run in this order, so when several views are missing the earliest one is
      // reported; with both message and subtitle absent, for example, the exception names message.
      id = R.id.back;
      // The result is assigned to the declared type, so a view of another class under this id
      // fails with a ClassCastException rather than returning null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancel_search;
      TextView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.message;
      LinearLayout message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_ic;
      ImageView messageIc = ViewBindings.findChildViewById(rootView, id);
      if (messageIc == null) {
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

      id = R.id.recycler_search_results;
      RecyclerView recyclerSearchResults = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSearchResults == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_et;
      BraviLioEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      BraviLioTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_search;
      SwipeRefreshLayout swipeRefreshSearch = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshSearch == null) {
        break missingId;
      }

      id = R.id.switch_available;
      SwitchCompat switchAvailable = ViewBindings.findChildViewById(rootView, id);
      if (switchAvailable == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new SearchFragmentBinding((ConstraintLayout) rootView, back, cancelSearch, chipGroup,
          message, messageIc, messageText, messageTitle, recyclerSearchResults, scrollView,
          searchEt, searchLayout, subtitle, swipeRefreshSearch, switchAvailable);
    }
    // Turns the numeric id left by the break into its full resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always ends here with this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
