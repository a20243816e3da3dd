package com.bravilio.featureGlobal.gamification.global.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.utils.WrapContentHeightViewPager;

/**
 * Gives a RulesCarouselCard its close icon, a rules pager and the tab strip for that pager by
 * looking them up among its children. It nulls all three on unbind. All three ids must be present
 * when the binding is built.
 */
public final class RulesCarouselCard_ViewBinding implements Unbinder {
  private RulesCarouselCard target;

  /**
   * The target is used as the View to search.
   */
  public RulesCarouselCard_ViewBinding(RulesCarouselCard target) {
    this(target, target);
  }

  public RulesCarouselCard_ViewBinding(RulesCarouselCard target, View source) {
    this.target = target;

    target.closeRules = Utils.findRequiredViewAsType(source, R.id.close_rules, "field 'closeRules'", ImageView.class);
    // The view at rules_viewpager must be a WrapContentHeightViewPager, not just any pager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.rules_viewpager, "field 'viewPager'", WrapContentHeightViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout_rules, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    RulesCarouselCard target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeRules = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
