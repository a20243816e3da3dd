/*
 * Binds an answer row for non-scan questions: the answer text, an optional explanation, whether
 * the answer is correct and which players chose it. `bind` first stores the answer in `answer`,
 * and the later checks read that field. Each branch sets visibility both ways, so recycled rows
 * never keep text or avatars from a previous answer. The avatar rule matches the none row: a null
 * or blank avatar hides that view.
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

class ResultsAnswerItemNormal(
    private val context: Context,
    itemView: View
) : ResultsAnswerItem(context, itemView) {

    /**
     * Set on each `bind`; reading it before the first bind throws, since it is `lateinit`.
     */
    lateinit var answer: Answer

    fun bind(item: Answer, avatarMe: String?, avatarOpponent: String?) {
        // Stored before anything else because the `correct` and `checked` checks below read
        // `answer`, not `item`.
        answer = item
        itemView.findViewById<TextView>(R.id.answer_text).text = item.content
        // The subtext is shown only for a non-blank explanation; otherwise it is set to `GONE`, so
        // an old explanation cannot remain visible.
        if (item.explanation.isNullOrBlank()) {
            itemView.findViewById<TextView>(R.id.answer_subtext).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.answer_subtext).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.answer_subtext).text = item.explanation
        }

        // A correct answer gets the green bar and a white card; a wrong one hides the bar and uses
        // `white_50`.
        if (answer.correct) {
            itemView.findViewById<TextView>(R.id.green_bar).visibility = View.VISIBLE
            itemView.findViewById<MaterialCardView>(R.id.answer_card).setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            itemView.findViewById<TextView>(R.id.green_bar).visibility = View.GONE
            itemView.findViewById<MaterialCardView>(R.id.answer_card).setCardBackgroundColor(
                ContextCompat.getColor(context, R.color.white_50)
            )
        }


        // `BOTH` shows both avatars, `ME` and `OPPONENT` each show one, and any unmatched value
        // hides both.
        when (answer.checked) {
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
     * A null or blank avatar hides the view without binding; otherwise the view is shown and bound
     * with a white border colour.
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
     * Same show-or-hide rule as `initAvatarMe`, applied to the opponent's avatar view.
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
