/*
 * Feeds ViewPager2 a fixed list of page fragments: home, shopping, cellar and profile, in that
 * order, built in `init`. `createFragment` hands back the stored instance for a position rather
 * than a new one. `getItemCount` follows the list size, so any page appended later through
 * `addFragment` lengthens the pager.
 */
package com.bravilio.featureGlobal.common.adapter

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bravilio.featureGlobal.cellar.ui.CellarFragment
import com.bravilio.featureGlobal.home.ui.HomeFragment
import com.bravilio.featureGlobal.profile.ui.ProfileMenusFragment
import com.bravilio.featureGlobal.shopping.ui.ShoppingFragment

class NavigationPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragments: ArrayList<Fragment> = ArrayList()

    /**
     * A position at or beyond the list size throws `IndexOutOfBoundsException`.
     */
    override fun createFragment(position: Int) = fragments[position]

    private fun clearFragments() {
        fragments.clear()
    }
    init {
        Log.d("WAD"," init nagivation pager adapter")
        // The `fragments` initializer is declared above `init`, so it runs first; the list is
        // still empty here, so the clear has no effect.
        clearFragments()
        addFragments()
    }

    /**
     * Adds the home, shopping, cellar and profile pages in that order.
     */
    fun addFragments() {
        addFragment(HomeFragment.newInstance())
        addFragment(ShoppingFragment.newInstance())
        addFragment(CellarFragment.newInstance())
        addFragment(ProfileMenusFragment.newInstance())
    }

    fun addFragment(fragment : Fragment){
        fragments.add(fragment)
    }

    /**
     * Returns the same instance the pager shows, so callers can reach a page directly.
     */
    fun getFragment(position: Int) = fragments[position]

    override fun getItemCount() = fragments.size
}
