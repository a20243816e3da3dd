/*
 * Shows a game card. bind fills the title and subtitle, toggles a padlock icon, and hands an end
 * time to the inner gameHomeDrawSort view along with a finish callback. Clicks on the whole card
 * are routed to the open button's action.
 */
package com.bravilio.featureGlobal.common.ui.customview.gamification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravilio.featureGlobal.databinding.GameViewBinding
import com.bravilio.utils.timeFromNow
import com.bravilio.utils.toDateTimestamp
import java.util.Date

class GameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: GameViewBinding

    init {
        binding = GameViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(
        text: String?,
        subtitle: String?,
        isInvitedMode: Boolean = false,
        timeEnd: String?,
        actionGame: () -> Unit,
        actionFinish: (() -> Unit)? = null
    ) {

        // Null text leaves the previous title in place rather than clearing it. The same holds for
        // subtitle.
        text?.let {
            binding.titleGame.text = it
        }

        subtitle?.let {
            binding.subtitleDates.text = it
        }

        if (isInvitedMode)
            binding.iconPadlock.visibility = View.VISIBLE
        else
            binding.iconPadlock.visibility = View.GONE

        // A null timeEnd falls back to the current time. A non-null one is parsed, and if parsing
        // yields null, gameHomeDrawSort is not bound at all.
        val dateEnd: Long? = if (timeEnd != null) timeEnd.toDateTimestamp() else Date().time
        dateEnd?.let { time ->
            binding.gameHomeDrawSort.bind(time.timeFromNow()) {
                actionFinish?.invoke()
            }
        }
        binding.openGamification.setOnClickListener { actionGame.invoke() }
        // Clicks anywhere on the card are forwarded to openGamification, so actionGame runs from
        // either target.
        setOnClickListener { binding.openGamification.performClick() }
    }

}
