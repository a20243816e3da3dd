/*
 * Shows a tickets card in one of three exclusive states, and each bind method makes its own
 * section visible and hides the other two. The in-progress state fills a progress bar from the win
 * and total counts. The win state offers a button that reports the total, and the none state only
 * switches visibility.
 */
package com.bravilio.featureGlobal.gamification.global.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.databinding.ProgressTicketsCardBinding
import com.bravilio.utils.pluralize

class ProgressTicketsCard @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    //region binding
    private lateinit var binding: ProgressTicketsCardBinding
    //endregion

    init {
        binding = ProgressTicketsCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * win and total fill the bar, the counter text and the pluralized label; for example, 3 and 10
     * show 3/10 and animate the bar to 3 of 10 with a duration of 3000.
     */
    public fun bindWipMode(win: Int, total: Int, clickOnTicket: () -> Unit) {
        binding.ticketsWorkInProgress.visibility = VISIBLE
        binding.ticketsWin.visibility = GONE
        binding.ticketsNone.visibility = GONE

        binding.victoryLabel.text = R.plurals.progress_tickets_wip_win.pluralize(context, win)
        binding.winCounter.text = "$win/$total"

        var duration = 3000L

        var max = total


        var progress = win

        // When both counts are zero, the bar is set to one of one with zero duration, so it shows
        // full without animating.
        if (total == 0 && win == 0) {
            duration = 0L
            progress = 1
            max = 1
        }

        binding.progressTickets.min = 0f
        binding.progressTickets.max = max.toFloat()
        binding.progressTickets.progress = progress.toFloat()
        binding.progressTickets.duration = duration
        binding.progressTickets.progressAnimate()

        binding.ticket.setOnClickListener { clickOnTicket.invoke() }
    }

    /**
     * Replays the animation with the values set by the last bindWipMode.
     */
    public fun progressBarAnimation() {
        binding.progressTickets.progressAnimate()
    }

    public fun bindWinMode(total: Int, action: (Int) -> Unit) {
        binding.ticketsWin.visibility = VISIBLE
        binding.ticketsWorkInProgress.visibility = GONE
        binding.ticketsNone.visibility = GONE
        binding.textButton.text = R.plurals.progress_tickets_win_button.pluralize(context, total)
        // The lambda captures total, so the click reports the count passed to this call.
        binding.getTicketsButton.setOnClickListener { action.invoke(total) }
    }

    public fun bindNoneMode() {
        binding.ticketsNone.visibility = VISIBLE
        binding.ticketsWorkInProgress.visibility = GONE
        binding.ticketsWin.visibility = GONE
    }
}
