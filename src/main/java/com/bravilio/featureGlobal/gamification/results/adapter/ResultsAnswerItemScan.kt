/*
 * Binds one answer row in a game's results list for scan-type questions. When the answer carries a
 * wine, it shows the wine card and fills it. It styles the card by whether the answer is correct.
 * It then decides from the answer's `checked` value whose avatar, the user's or the opponent's,
 * appears beside it. The two avatar helpers share the same show-or-hide rule, so `bind` only has
 * to pick which avatar strings to pass on.
 */
package com.bravilio.featureGlobal.gamification.results.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Answer
import com.bravilio.featureGlobal.common.ui.customview.WineDetailsView
import com.bravilio.featureGlobal.gamification.global.view.AvatarRoundView
import com.bravilio.utils.WinnerType

class ResultsAnswerItemScan(private val context: Context, itemView: View) :
    ResultsAnswerItem(context, itemView) {

    /**
     * The avatar strings are supplied by the caller for every row; `bind` only chooses which of
     * them to show, based on `item.checked`.
     */
    fun bind(item: Answer, avatarMe: String?, avatarOpponent: String?) {
        Log.d("WAD", "item $item")
        // The wine details view's background is reset to transparent on every bind, so the card
        // colour chosen below shows through it.
        itemView.findViewById<WineDetailsView>(R.id.details_wine).setBackground(ContextCompat.getColor(context, R.color.transparent))
        // The card is made visible and filled only when a wine exists, and the `!!` relies on this
        // check; with no wine this block leaves the card's visibility untouched.
        if(item.wine != null){
            itemView.findViewById<MaterialCardView>(R.id.item_scan).visibility = View.VISIBLE
            itemView.findViewById<WineDetailsView>(R.id.details_wine).bindData(item.wine!!)
        }

        // A correct answer shows the green bar and an opaque white card. A wrong answer hides the
        // bar and uses the `white_50` colour.
        if (item.correct) {
            itemView.findViewById<TextView>(R.id.green_bar).visibility = View.VISIBLE
            itemView.findViewById<MaterialCardView>(R.id.item_scan).setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
        } else {
            itemView.findViewById<TextView>(R.id.green_bar).visibility = View.GONE
            itemView.findViewById<MaterialCardView>(R.id.item_scan).setCardBackgroundColor(ContextCompat.getColor(context, R.color.white_50))
        }
        // `checked` is compared with the `WinnerType` values. For example, ME shows only
        // `avatarMe` and hides the opponent's. A value matching none of the three hides both
        // avatars.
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
     * A null or blank avatar hides the view with GONE. Any other string shows the view and binds
     * it with a white colour.
     */
    private fun initAvatarMe(avatar: String? = null) {
        if (avatar.isNullOrBlank()) {
            itemView.findViewById<AvatarRoundView>(R.id.avatar_me).visibility = View.GONE
        } else {
            itemView.findViewById<AvatarRoundView>(R.id.avatar_me).visibility = View.VISIBLE
            itemView.findViewById<AvatarRoundView>(R.id.avatar_me)
                .bind(avatar, false, ContextCompat.getColor(context, R.color.white))
        }
    }

    /**
     * Uses the same rule as `initAvatarMe`, applied to the opponent's avatar view.
     */
    private fun initAvatarOpponent(avatar: String? = null) {
        if (avatar.isNullOrBlank()) {
            itemView.findViewById<AvatarRoundView>(R.id.avatar_opponent).visibility = View.GONE
        } else {
            itemView.findViewById<AvatarRoundView>(R.id.avatar_opponent).visibility = View.VISIBLE
            itemView.findViewById<AvatarRoundView>(R.id.avatar_opponent)
                .bind(avatar, false, ContextCompat.getColor(context, R.color.white))
        }
    }


}
