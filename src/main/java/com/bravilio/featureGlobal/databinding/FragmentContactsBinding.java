/*
 * Binds the back ImageView, the addUser and topIcons LinearLayouts, the pagerHeader TabLayout and
 * the contactPager ViewPager2 of R.layout.fragment_contacts to fields. inflate builds the tree and
 * passes its root to bind. bind resolves the five required children in order and constructs the
 * binding only if all are present; otherwise it throws, naming the first missing id. Nothing here
 * connects pagerHeader to contactPager; the class only holds references.
 */
package com.bravilio.featureGlobal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addUser;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ViewPager2 contactPager;

  @NonNull
  public final TabLayout pagerHeader;

  @NonNull
  public final LinearLayout topIcons;

  private FragmentContactsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout addUser,
      @NonNull ImageView back, @NonNull ViewPager2 contactPager, @NonNull TabLayout pagerHeader,
      @NonNull LinearLayout topIcons) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.back = back;
    this.contactPager = contactPager;
    this.pagerHeader = pagerHeader;
    this.topIcons = topIcons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the returned view is the layout root that
    // bind expects. The parent, if any, only supplies layout params here and is attached to
    // afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the view that failed. For
    // example, if only top_icons is missing, the four earlier lookups pass and the message names
    // top_icons.
    missingId: {
      id = R.id.add_user;
      LinearLayout addUser = ViewBindings.findChildViewById(rootView, id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contact_pager;
      ViewPager2 contactPager = ViewBindings.findChildViewById(rootView, id);
      if (contactPager == null) {
        break missingId;
      }

      id = R.id.pager_header;
      TabLayout pagerHeader = ViewBindings.findChildViewById(rootView, id);
      if (pagerHeader == null) {
        break missingId;
      }

      id = R.id.top_icons;
      LinearLayout topIcons = ViewBindings.findChildViewById(rootView, id);
      if (topIcons == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after every child was found, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-view error.
      return new FragmentContactsBinding((ConstraintLayout) rootView, addUser, back, contactPager,
          pagerHeader, topIcons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
