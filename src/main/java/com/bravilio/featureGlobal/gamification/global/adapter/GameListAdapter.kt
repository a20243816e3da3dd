/*
 * Shows one list of games whose row kind is fixed by the gameType given at construction: CLOSED
 * builds result rows and any other value builds pending rows. Each row's tap is sent back to the
 * activity, either to open results or to open the game. Rows are bound with the signed-in user's
 * username and avatar from the activity's preference manager, falling back to empty strings.
 */
package com.bravilio.featureGlobal.gamification.global.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.common.models.gamification.Game
import com.bravilio.featureGlobal.common.models.gamification.GameClosed
import com.bravilio.featureGlobal.common.models.gamification.GamePending
import com.bravilio.featureGlobal.databinding.ItemGameClosedBinding
import com.bravilio.featureGlobal.databinding.ItemGamePendingBinding
import com.bravilio.featureGlobal.gamification.global.ui.GameHomeActivity
import com.bravilio.utils.GameType

class GameListAdapter(val activity: GameHomeActivity, val gameType: GameType? = null) :
        RecyclerView.Adapter<GameItem>()  {

    var elements: List<Game> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameItem {
        // A null or OPEN gameType also lands in the pending branch.
        return if (gameType == GameType.CLOSED) {
            GameItemClosed(parent.context, ItemGameClosedBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
                activity.openResultsGame(it)
            }
        } else {
            GameItemPending(parent.context, ItemGamePendingBinding.inflate(LayoutInflater.from(parent.context), parent, false)) {
                activity.openGame(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    override fun onBindViewHolder(holder: GameItem, position: Int) {
        val game = elements[position]
        // The casts require every element to match the adapter's type, GameClosed for CLOSED and
        // GamePending for PENDING, or binding throws. With any other gameType, rows are created
        // but never bound.
        if (gameType == GameType.CLOSED) {
            (holder as GameItemClosed).bindGame(activity.preferenceManager.user?.profile?.username ?: "",
                activity.preferenceManager.user?.profile?.avatar ?: "",
                game as GameClosed, activity)
        } else if (gameType == GameType.PENDING) {
            (holder as GameItemPending).bindGame(activity.preferenceManager.user?.profile?.avatar ?: "", game as GamePending, activity)
        }
    }

    /**
     * A null list keeps the previous elements, but the whole list is still redrawn.
     */
    fun setData(list: List<Game>?) {
        if (list != null)
            elements = list
        notifyDataSetChanged()
    }
}
