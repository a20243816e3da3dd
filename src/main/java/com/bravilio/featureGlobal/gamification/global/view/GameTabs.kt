/*
 * A compound view that pairs a tab header with a paging list of games and reports which game
 * category the user picks. The layout is inflated into the view when it is constructed. bind then
 * wires up the header and the pager with an adapter and labels the tabs. It also forwards each
 * selected tab's category to a callback. bind must run before the tabs get labels, tags or a
 * callback.
 */
package com.bravilio.featureGlobal.gamification.global.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.GameClosed
import com.bravilio.featureGlobal.common.models.gamification.GamePending
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.featureGlobal.databinding.GameTabsBinding
import com.bravilio.featureGlobal.gamification.global.adapter.GamesListPagerAdapter
import com.bravilio.featureGlobal.gamification.global.ui.GameHomeActivity
import com.bravilio.utils.GameTabType

class GameTabs @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Set in init, so it is ready before any call to bind.
     */
    private lateinit var binding: GameTabsBinding

    var user: User? = null
    var pendingList: List<GamePending> = listOf()
    var closedList: List<GameClosed> = listOf()

    private lateinit var adapter: GamesListPagerAdapter

    init {
        binding = GameTabsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each call creates a new adapter and adds two more selection listeners on top of any added
     * earlier.
     */
    fun bind( activity: GameHomeActivity, clickOnTab: (GameTabType) -> Unit) {

        // Moves the pager to the page at the same index as the selected tab, so tab 1 shows the
        // closed-games page.
        binding.gamePagerHeader.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.gamePager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // The adapter is built from the hosting activity and supplies the pages.
        adapter = GamesListPagerAdapter(activity)
        binding.gamePager.adapter = adapter

        // attach builds one tab per adapter page and calls this strategy for each tab with its
        // index.
        TabLayoutMediator(binding.gamePagerHeader, binding.gamePager, TabLayoutMediator
            .TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                when(position) {
                    // Only indexes 0 and 1 are labelled and tagged, so any other page gets a tab
                    // with no text and no tag.
                    0 -> {
                        tab.text = context.getString(R.string.game_pending)
                        tab.tag = GameTabType.PENDING

                    }
                    1 -> {
                        tab.text = context.getString(R.string.game_closed)
                        tab.tag = GameTabType.CLOSED
                    }
                }
            }).attach()
        // Each tab carries its GameTabType as tag, which is reported on selection
        binding.gamePagerHeader.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val data = tab?.tag
                // The type check skips a null tab and any tab without a GameTabType tag, so
                // clickOnTab gets only real categories.
                if (data is GameTabType)
                    clickOnTab(data)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })


    }

}
