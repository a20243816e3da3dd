/*
 * Binds the tastings_comment_list_view layout: a LinearLayout root holding a TabLayout, a
 * WrapContentHeightViewPager and a TextView. bind resolves the three children by id in that order
 * and returns a binding only if all of them exist. Otherwise it throws a NullPointerException with
 * the resource name of the first missing id.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.utils.WrapContentHeightViewPager;

public final class TastingsCommentListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayoutTastingsCommentList;

  @NonNull
  public final WrapContentHeightViewPager tastingsCommentListViewpager;

  @NonNull
  public final TextView topTastingsText;

  private TastingsCommentListViewBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tablayoutTastingsCommentList,
      @NonNull WrapContentHeightViewPager tastingsCommentListViewpager,
      @NonNull TextView topTastingsText) {
    this.rootView = rootView;
    this.tablayoutTastingsCommentList = tablayoutTastingsCommentList;
    this.tastingsCommentListViewpager = tastingsCommentListViewpager;
    this.topTastingsText = topTastingsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TastingsCommentListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TastingsCommentListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and bound. A true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.tastings_comment_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TastingsCommentListViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id still holding the missing view's id.
    int id;
    missingId: {
      id = R.id.tablayout_tastings_comment_list;
      TabLayout tablayoutTastingsCommentList = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutTastingsCommentList == null) {
        break missingId;
      }

      id = R.id.tastings_comment_list_viewpager;
      // Declared as WrapContentHeightViewPager, so a view with this id of another class throws
      // ClassCastException at this assignment instead of reaching the missing-id error.
      WrapContentHeightViewPager tastingsCommentListViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tastingsCommentListViewpager == null) {
        break missingId;
      }

      id = R.id.top_tastings_text;
      TextView topTastingsText = ViewBindings.findChildViewById(rootView, id);
      if (topTastingsText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException after all
      // three lookups succeed.
      return new TastingsCommentListViewBinding((LinearLayout) rootView,
          tablayoutTastingsCommentList, tastingsCommentListViewpager, topTastingsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
