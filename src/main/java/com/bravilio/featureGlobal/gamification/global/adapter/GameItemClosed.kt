/*
 * Fills one finished-game row with both players' names, avatars and scores, and marks the winner
 * or winners through the avatar flag and a medium font. A tap anywhere on the row passes the game
 * id to openResults, which the adapter wires to the results screen. Holders are reused across
 * rows, so each bind rewrites every view, including resetting the fonts to those captured when the
 * holder was built.
 */
package com.bravilio.featureGlobal.gamification.global.adapter

import android.content.Context
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.GameClosed
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import com.bravilio.featureGlobal.databinding.ItemGameClosedBinding
import com.bravilio.utils.WinnerType

class GameItemClosed(private val context: Context, val binding: ItemGameClosedBinding, var openResults: (gameId: Int) -> Unit) :
    GameItem(context, binding.root) {

    /**
     * Captured at construction, before any bind can change them, so a recycled holder that showed
     * a winner can go back to the layout's own typeface.
     */
    private val defaultTypefaceMe = binding.nameMe.typeface
    private val defaultTypefaceOpponent = binding.nameOpponent.typeface

    fun bindGame(me: String, avatar: String, game: GameClosed, activity: BasicActivity) {

        Log.d("WAD", "bind game")
        binding.itemClosed.setOnClickListener {
            openResults.invoke(game.id)
        }

        binding.nameMe.text = "Moi"
        // The avatar flag is true when the winner is ME or BOTH, so a draw highlights both
        // avatars.
        binding.avatarMe.bind(avatar, game.winner == WinnerType.ME.value || game.winner == WinnerType.BOTH.value)
        binding.scoreMe.text = "${game.score.me}"
        // A missing opponent gives an empty name and, below, an empty avatar string.
        binding.nameOpponent.text = "${game.opponent?.username ?: ""}"
        binding.avatarOpponent.bind(game.opponent?.avatar ?: "", game.winner == WinnerType.OPPONENT.value || game.winner == WinnerType.BOTH.value)
        binding.scoreOpponent.text = "${game.score.opponent}"

        // Only the winning name or names get the medium font. Any other winner value leaves both
        // names with their default typeface.
        binding.nameMe.typeface = defaultTypefaceMe
        binding.nameOpponent.typeface = defaultTypefaceOpponent
        when (game.winner) {
            WinnerType.ME.value -> {
                binding.nameMe.typeface = ResourcesCompat.getFont(context, R.font.gotham_medium)
            }
            WinnerType.OPPONENT.value -> {
                binding.nameOpponent.typeface = ResourcesCompat.getFont(context, R.font.gotham_medium)
            }
            WinnerType.BOTH.value -> {
                binding.nameMe.typeface = ResourcesCompat.getFont(context, R.font.gotham_medium)
                binding.nameOpponent.typeface = ResourcesCompat.getFont(context, R.font.gotham_medium)
            }
        }

    }

}
