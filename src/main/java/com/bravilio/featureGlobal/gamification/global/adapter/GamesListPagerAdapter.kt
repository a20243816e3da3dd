/*
 * Gives ViewPager2 two game-list pages, each a new GamesListFragment made for one game type.
 */
package com.bravilio.featureGlobal.gamification.global.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bravilio.featureGlobal.gamification.global.callback.GameCallback
import com.bravilio.featureGlobal.gamification.global.ui.GameHomeActivity
import com.bravilio.featureGlobal.gamification.global.ui.GamesListFragment
import com.bravilio.utils.GameType

class GamesListPagerAdapter(gameHomeActivity: GameHomeActivity) :
        FragmentStateAdapter(gameHomeActivity) {

    var callback: GameCallback? = null

    override fun getItemCount(): Int = 2 // Closed / Pending

    override fun createFragment(position: Int): Fragment {
        // Position 0 is the pending list and position 1 the closed list; with a count of 2, no
        // other position is asked for.
        val gameType: GameType = if (position == 1) GameType.CLOSED else GameType.PENDING
        return GamesListFragment.newInstance(gameType)
    }

}
