/*
 * Binds the discoverTablayout TabLayout and discoverViewpager ViewPager of
 * R.layout.fragment_discover, under a ConstraintLayout root, to fields. inflate builds the tree
 * and passes its root to bind. bind requires both children and otherwise throws with the missing
 * id's resource name. Nothing here links the tab layout to the pager; the class only holds the
 * references.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout discoverTablayout;

  /**
   * This is the androidx.viewpager ViewPager, not the ViewPager2 used for contactPager, so the
   * pager APIs that apply to it differ.
   */
  @NonNull
  public final ViewPager discoverViewpager;

  private FragmentDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout discoverTablayout, @NonNull ViewPager discoverViewpager) {
    this.rootView = rootView;
    this.discoverTablayout = discoverTablayout;
    this.discoverViewpager = discoverViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The tab layout is checked first, so if both children are missing the message names
    // discover_tablayout.
    missingId: {
      id = R.id.discover_tablayout;
      TabLayout discoverTablayout = ViewBindings.findChildViewById(rootView, id);
      if (discoverTablayout == null) {
        break missingId;
      }

      id = R.id.discover_viewpager;
      ViewPager discoverViewpager = ViewBindings.findChildViewById(rootView, id);
      if (discoverViewpager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new FragmentDiscoverBinding((ConstraintLayout) rootView, discoverTablayout,
          discoverViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
