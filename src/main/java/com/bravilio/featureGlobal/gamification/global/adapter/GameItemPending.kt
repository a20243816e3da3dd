/*
 * Fills one pending-game row with the status message, its subtext and the user's avatar, and makes
 * the row open the game through openGame only while the status label is OPEN.
 */
package com.bravilio.featureGlobal.gamification.global.adapter

import android.content.Context
import com.bravilio.featureGlobal.common.models.gamification.GamePending
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.databinding.ItemGamePendingBinding
import com.bravilio.utils.GameType

class GameItemPending(private val context: Context, val binding: ItemGamePendingBinding, var openGame: (gameId: Int) -> Unit) :
    GameItem(context, binding.root) {

    fun bindGame(avatar: String?, game: GamePending, activity: BasicActivity) {

        // Only games whose status label equals OPEN get a click listener. Other pending rows have
        // any earlier listener cleared here.
        if (game.status.label ==  GameType.OPEN.value) {
            binding.itemPending.setOnClickListener {
                openGame.invoke(game.id)
            }
        } else {
            // A non-null listener turns clickable on, but a null one leaves it as it was, so
            // clickable is cleared on its own line for rows recycled from an open game.
            binding.itemPending.setOnClickListener(null)
            binding.itemPending.isClickable = false
        }
        binding.statusPending.text = game.status.message
        binding.subtext.text = game.status.subtext

        // A null avatar skips the bind and leaves the avatar view unchanged.
        if (avatar != null) {
            binding.avatarView.bind(avatar)
        }
    }

}
