/*
 * Binds the taste screen layout, a linear root holding a header, a lockable scroll area,
 * pagination text, a results button, a retry control, a loader and a footer. The inflate methods
 * build the tree and hand the root to bind, which resolves all eight children in a fixed order and
 * fails on the first one absent. Every field is set once in the private constructor, and bind is
 * the only path that calls it, so a returned binding never holds a null view.
 */
package com.bravilio.featureComparator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravilio.featureComparator.R;
import com.bravilio.featureComparator.ui.view.FooterView;
import com.bravilio.featureComparator.ui.view.HeaderView;
import com.bravilio.featureComparator.utils.LockableNestedScrollView;
import com.bravilio.ui.customview.WineLoaderView;

public final class ActivityTasteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView getResultsButton;

  @NonNull
  public final WineLoaderView progressbar;

  @NonNull
  public final LinearLayout retryButton;

  @NonNull
  public final FooterView tasteFooter;

  @NonNull
  public final HeaderView tasteHeader;

  @NonNull
  public final LinearLayout tasteLayout;

  @NonNull
  public final TextView tastePagination;

  @NonNull
  public final LockableNestedScrollView tasteScrollView;

  private ActivityTasteBinding(@NonNull LinearLayout rootView, @NonNull TextView getResultsButton,
      @NonNull WineLoaderView progressbar, @NonNull LinearLayout retryButton,
      @NonNull FooterView tasteFooter, @NonNull HeaderView tasteHeader,
      @NonNull LinearLayout tasteLayout, @NonNull TextView tastePagination,
      @NonNull LockableNestedScrollView tasteScrollView) {
    this.rootView = rootView;
    this.getResultsButton = getResultsButton;
    this.progressbar = progressbar;
    this.retryButton = retryButton;
    this.tasteFooter = tasteFooter;
    this.tasteHeader = tasteHeader;
    this.tasteLayout = tasteLayout;
    this.tastePagination = tastePagination;
    this.tasteScrollView = tasteScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params; the caller supplies them when
    // it adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; the explicit addView
    // below does that, so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_taste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if taste_header is
    // absent, the four earlier views are found, id is left at R.id.taste_header when the block
    // breaks, and taste_layout, taste_pagination and taste_scroll_view are never searched.
    missingId: {
      id = R.id.get_results_button;
      TextView getResultsButton = ViewBindings.findChildViewById(rootView, id);
      if (getResultsButton == null) {
        break missingId;
      }

      id = R.id.progressbar;
      WineLoaderView progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.retry_button;
      LinearLayout retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.taste_footer;
      FooterView tasteFooter = ViewBindings.findChildViewById(rootView, id);
      if (tasteFooter == null) {
        break missingId;
      }

      id = R.id.taste_header;
      HeaderView tasteHeader = ViewBindings.findChildViewById(rootView, id);
      if (tasteHeader == null) {
        break missingId;
      }

      id = R.id.taste_layout;
      LinearLayout tasteLayout = ViewBindings.findChildViewById(rootView, id);
      if (tasteLayout == null) {
        break missingId;
      }

      id = R.id.taste_pagination;
      TextView tastePagination = ViewBindings.findChildViewById(rootView, id);
      if (tastePagination == null) {
        break missingId;
      }

      id = R.id.taste_scroll_view;
      LockableNestedScrollView tasteScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tasteScrollView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since getRoot returns that type; any other root makes the
      // cast throw.
      return new ActivityTasteBinding((LinearLayout) rootView, getResultsButton, progressbar,
          retryButton, tasteFooter, tasteHeader, tasteLayout, tastePagination, tasteScrollView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
