package com.bravilio.featureGlobal.gamification.global.view;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;

/**
 * Binds the pager and its tab header inside a GameTabs and clears both on unbind. Both lookups run
 * over the view's own children when the binding is created.
 */
public final class GameTabs_ViewBinding implements Unbinder {
  private GameTabs target;

  /**
   * The target view is searched for its own children.
   */
  public GameTabs_ViewBinding(GameTabs target) {
    this(target, target);
  }

  public GameTabs_ViewBinding(GameTabs target, View source) {
    this.target = target;

    // The pager comes from game_pager and the tabs from game_pager_header; these ids do not match
    // the field names.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.game_pager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.game_pager_header, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    GameTabs target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
