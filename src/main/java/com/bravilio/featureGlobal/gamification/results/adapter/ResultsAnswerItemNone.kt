/*
 * Binds a scan-question answer row that has no wine: it shows whether the answer is correct and
 * which players picked it. The answer id is stored as the row's tag. `correct` drives a green bar
 * and the card background. `checked` is compared to `WinnerType` values to decide which avatars
 * show. Every branch sets both the bar and the two avatars, so a recycled row keeps nothing from
 * an earlier answer.
 */
package com.bravilio.featureGlobal.gamification.results.adapter

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Answer
import com.bravilio.featureGlobal.gamification.global.view.AvatarRoundView
import com.bravilio.utils.WinnerType

class ResultsAnswerItemNone(
    private val context: Context,
    itemView: View
) : ResultsAnswerItem(context, itemView) {

    fun bind(item: Answer, avatarMe: String?, avatarOpponent: String?) {
        // Tags the row view with the answer id, which other code can read back from the view.
        itemView.tag = item.id
        // A correct answer gets the green bar and a white card; any other answer hides the bar and
        // uses the `white_50` background.
        if (item.correct) {
            itemView.findViewById<TextView>(R.id.green_bar).visibility = View.VISIBLE
            itemView.findViewById<MaterialCardView>(R.id.card_none).setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            itemView.findViewById<TextView>(R.id.green_bar).visibility = View.GONE
            itemView.findViewById<MaterialCardView>(R.id.card_none).setCardBackgroundColor(
                ContextCompat.getColor(context, R.color.white_50)
            )
        }

        // `BOTH` shows both avatars, `ME` only the user's, and `OPPONENT` only the opponent's; any
        // other value hides both by passing null.
        when (item.checked) {
            WinnerType.BOTH.value -> {
                initAvatarMe(avatarMe)
                initAvatarOpponent(avatarOpponent)
            }
            WinnerType.ME.value -> {
                initAvatarMe(avatarMe)
                initAvatarOpponent(null)
            }
            WinnerType.OPPONENT.value -> {
                initAvatarMe(null)
                initAvatarOpponent(avatarOpponent)
            }
            else -> {
                initAvatarMe(null)
                initAvatarOpponent(null)
            }
        }
    }

    /**
     * A null or blank avatar hides the view and skips `bind`; otherwise the view is shown and
     * bound with a white border.
     */
    private fun initAvatarMe(avatar: String? = null) {

        if (avatar.isNullOrBlank()) {
            itemView.findViewById<AvatarRoundView>(R.id.avatar_me).visibility = View.GONE
        } else {
            itemView.findViewById<AvatarRoundView>(R.id.avatar_me).visibility = View.VISIBLE
            itemView.findViewById<AvatarRoundView>(R.id.avatar_me).bind(
                avatar = avatar,
                borderColor = ContextCompat.getColor(context, R.color.white)
            )
        }
    }

    /**
     * Mirrors `initAvatarMe` for the opponent's avatar view.
     */
    private fun initAvatarOpponent(avatar: String? = null) {

        if (avatar.isNullOrBlank()) {
            itemView.findViewById<AvatarRoundView>(R.id.avatar_opponent).visibility = View.GONE
        } else {
            itemView.findViewById<AvatarRoundView>(R.id.avatar_opponent).visibility = View.VISIBLE
            itemView.findViewById<AvatarRoundView>(R.id.avatar_opponent).bind(
                avatar = avatar,
                borderColor = ContextCompat.getColor(context, R.color.white)
            )
        }
    }
}
