/*
 * Gives ViewPager2 two ContactsListFragment pages, one for followers and one for followings. Each
 * page is built from the adapter's current userId and callbacks. Those properties must be set
 * before the pages are created, because createFragment reads them only at that moment.
 */
package com.bravilio.featureGlobal.profile.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravilio.featureGlobal.profile.callback.SubscribeCallback
import com.bravilio.featureGlobal.profile.callback.TabCallback
import com.bravilio.featureGlobal.profile.ui.ContactsListFragment
import com.bravilio.utils.ContactType

class ContactListPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    var userId: String? = null
    var callback: SubscribeCallback? = null
    var tabCallback: TabCallback? = null
    override fun createFragment(position: Int): Fragment {
        // Position 1 gives FOLLOWINGS, and position 0 or any other value gives FOLLOWERS.
        val contactType = if (position == 1) ContactType.FOLLOWINGS else ContactType.FOLLOWERS
        return ContactsListFragment.newInstance(contactType, callback, tabCallback,userId)
    }

    override fun getItemCount(): Int = 2
}
