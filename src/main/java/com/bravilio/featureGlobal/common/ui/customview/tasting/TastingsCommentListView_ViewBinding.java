/*
 * Binds a ViewPager, a TabLayout and a header TextView of a TastingsCommentListView into the
 * view's fields and clears them on unbind. Lookups search only under the given source and throw
 * IllegalStateException for a missing id or a wrong view class.
 */
package com.bravilio.featureGlobal.common.ui.customview.tasting;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;

public final class TastingsCommentListView_ViewBinding implements Unbinder {
  private TastingsCommentListView target;

  public TastingsCommentListView_ViewBinding(TastingsCommentListView target) {
    this(target, target);
  }

  public TastingsCommentListView_ViewBinding(TastingsCommentListView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tastings_comment_list_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_tastings_comment_list, "field 'tabLayout'", TabLayout.class);
    target.topText = Utils.findRequiredViewAsType(source, R.id.top_tastings_text, "field 'topText'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    TastingsCommentListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.topText = null;
  }
}
