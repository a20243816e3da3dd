/*
 * Fills a match header with both players' avatars, names and scores, and wires the back and
 * opponent taps to caller callbacks. Each null argument skips its block, so those views keep
 * whatever they showed before.
 */
package com.bravilio.featureGlobal.gamification.global.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bravilio.featureGlobal.common.models.gamification.Opponent
import com.bravilio.featureGlobal.common.models.gamification.Score
import com.bravilio.featureGlobal.databinding.ScoreHeaderCardBinding
import com.bravilio.utils.WinnerType

class ScoreHeaderCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ScoreHeaderCardBinding

    init {
        binding = ScoreHeaderCardBinding.inflate(LayoutInflater.from(context), this, true)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    fun bind(
        winner: String?,
        score: Score?,
        meAvatar: String?,
        meName: String?,
        opponent: Opponent?,
        back: () -> Unit,
        openOpponent: (userId: String) -> Unit
    ) {
        meAvatar?.let {
            // The second argument is true only when winner equals the ME value of WinnerType. A
            // null or unmatched winner gives false for both avatars.
            binding.avatarMe.bind(it, winner == WinnerType.ME.value)
        }

        // This is set even when meName is null, which leaves the name view empty.
        binding.nameMe.text = meName

        score?.let {
            binding.scoreMe.text = it.me.toString()
            binding.scoreOpponent.text = it.opponent.toString()
        }

        // The avatar and the name both call openOpponent with the same opponent's userId, so
        // tapping either one opens that player.
        opponent?.let {
            binding.nameOpponent.text = it.username
            binding.avatarOpponent.bind(it.avatar, winner == WinnerType.OPPONENT.value)
            binding.avatarOpponent.setOnClickListener { _ -> openOpponent.invoke(it.userId) }
            binding.nameOpponent.setOnClickListener { _ -> openOpponent.invoke(it.userId) }
        }

        binding.back.setOnClickListener { back.invoke() }
    }
}
