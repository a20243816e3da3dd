/*
 * Inflates the activity_main layout and binds a DrawerLayout root with four views found by id: an
 * AHBottomNavigation, a FrameLayout, a NavigationView and a ViewPager2. The container field is the
 * root view itself, so getRoot and container refer to the same DrawerLayout. bind checks the ids
 * in order and throws a NullPointerException naming the first absent one, so only a fully resolved
 * lookup reaches the constructor.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.google.android.material.navigation.NavigationView;
import com.bravilio.featureGlobal.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AHBottomNavigation bottomNavigation;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final DrawerLayout container;

  @NonNull
  public final FrameLayout infosCompletion;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull AHBottomNavigation bottomNavigation, @NonNull DrawerLayout container,
      @NonNull FrameLayout infosCompletion, @NonNull NavigationView navView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.infosCompletion = infosCompletion;
    this.navView = navView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the DrawerLayout root, not the parent, reaches bind. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The order is bottom_navigation, infos_completion, nav_view, view_pager; the first null one
    // decides the reported id.
    missingId: {
      id = R.id.bottom_navigation;
      AHBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, because findChildViewById searches only
      // below the root and would not find the root itself. A root that is not a DrawerLayout
      // throws ClassCastException here, after bottom_navigation has already been found.
      DrawerLayout container = (DrawerLayout) rootView;

      id = R.id.infos_completion;
      FrameLayout infosCompletion = ViewBindings.findChildViewById(rootView, id);
      if (infosCompletion == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, bottomNavigation, container,
          infosCompletion, navView, viewPager);
    }
    // id is the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
