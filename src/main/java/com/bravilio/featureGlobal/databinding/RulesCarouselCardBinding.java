/*
 * Gives typed access to the close icon, pager and tab row of the rules_carousel_card layout, whose
 * root is a LinearLayout. Both inflate overloads inflate without attaching, optionally add the
 * root to the parent, and hand it to bind, which looks up each of the three children in turn and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;
import com.bravilio.featureGlobal.utils.WrapContentHeightViewPager;

public final class RulesCarouselCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeRules;

  @NonNull
  public final WrapContentHeightViewPager rulesViewpager;

  @NonNull
  public final TabLayout tablayoutRules;

  private RulesCarouselCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeRules,
      @NonNull WrapContentHeightViewPager rulesViewpager, @NonNull TabLayout tablayoutRules) {
    this.rootView = rootView;
    this.closeRules = closeRules;
    this.rulesViewpager = rulesViewpager;
    this.tablayoutRules = tablayoutRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulesCarouselCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulesCarouselCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is applied by hand below so that bind always gets the card root; a true flag with
    // a null parent fails in addView.
    View root = inflater.inflate(R.layout.rules_carousel_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulesCarouselCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID, skipping
    // the constructor call.
    missingId: {
      id = R.id.close_rules;
      ImageView closeRules = ViewBindings.findChildViewById(rootView, id);
      if (closeRules == null) {
        break missingId;
      }

      id = R.id.rules_viewpager;
      WrapContentHeightViewPager rulesViewpager = ViewBindings.findChildViewById(rootView, id);
      if (rulesViewpager == null) {
        break missingId;
      }

      id = R.id.tablayout_rules;
      TabLayout tablayoutRules = ViewBindings.findChildViewById(rootView, id);
      if (tablayoutRules == null) {
        break missingId;
      }

      // Casts the root without a check, so bind must be given a view whose root is a LinearLayout.
      return new RulesCarouselCardBinding((LinearLayout) rootView, closeRules, rulesViewpager,
          tablayoutRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
