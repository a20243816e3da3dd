/*
 * Connects four views of the contacts screen, the back icon, the add-user row, the pager and its
 * tab header, to the fragment's fields, and unbind drops them. Bind and unbind pair once: after
 * unbind this instance cannot be used again.
 */
package com.bravilio.featureGlobal.profile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bravilio.featureGlobal.R;

public final class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  /**
   * Source is the fragment's inflated root view; each lookup throws, naming the field, if its id
   * is missing or holds a view of another type.
   */
  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.addUser = Utils.findRequiredViewAsType(source, R.id.add_user, "field 'addUser'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.contact_pager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.pager_header, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.addUser = null;
    target.viewPager = null;
    target.tabLayout = null;
  }
}
