/*
 * Binds the game_tabs layout: a LinearLayout root holding a ViewPager2 and a TabLayout, both
 * required. Both inflate overloads end in bind, which looks them up in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;

@SuppressWarnings("all")
public final class GameTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once constructed; bind refuses to build a binding without it.
   */
  @NonNull
  public final ViewPager2 gamePager;

  @NonNull
  public final TabLayout gamePagerHeader;

  private GameTabsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 gamePager,
      @NonNull TabLayout gamePagerHeader) {
    this.rootView = rootView;
    this.gamePager = gamePager;
    this.gamePagerHeader = gamePagerHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the result the layout root; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.game_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameTabsBinding bind(@NonNull View rootView) {
    int id;
    // game_pager is checked before game_pager_header, so when both are absent the message names
    // game_pager.
    missingId: {
      id = R.id.game_pager;
      ViewPager2 gamePager = ViewBindings.findChildViewById(rootView, id);
      if (gamePager == null) {
        break missingId;
      }

      id = R.id.game_pager_header;
      TabLayout gamePagerHeader = ViewBindings.findChildViewById(rootView, id);
      if (gamePagerHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new GameTabsBinding((LinearLayout) rootView, gamePager, gamePagerHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
