/*
 * Inflates the discover layout, gives its ViewPager a DiscoverPagerAdapter built from the hosting
 * StarterActivity, and links the TabLayout to that pager so the tabs follow its pages.
 */
package com.bravilio.featureGlobal.starter.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.basic.BasicFragment
import com.bravilio.featureGlobal.starter.adapter.DiscoverPagerAdapter

class DiscoverFragment : BasicFragment() {

    lateinit var rootView: View
    private lateinit var starterActivity: StarterActivity

    // Life Cycles
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_discover, container, false)
        // The fragment must be hosted by a StarterActivity, or this cast throws.
        starterActivity = activity as StarterActivity
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<ViewPager>(R.id.discover_viewpager).adapter =
                DiscoverPagerAdapter(starterActivity)


        // Runs after the adapter is set so tabs are built from its pages; true refreshes tabs when
        // the adapter's data changes.
        this.view!!.findViewById<TabLayout>(R.id.discover_tablayout).setupWithViewPager(this.view!!.findViewById(R.id.discover_viewpager), true)
    }
}
