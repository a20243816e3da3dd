/*
 * Header card for a game profile: bind fills in the name, the avatar, and the win count with its
 * plural label, and shows the tickets view only when a count is given. The tickets field mirrors
 * the number shown, so addTicket, removeTicket and resetTicket work from that stored value and
 * keep the view in step.
 */
package com.bravilio.featureGlobal.gamification.global.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.databinding.GameHeaderCardBinding
import com.bravilio.utils.pluralize

class GameHeaderCard : LinearLayout {

    constructor(context: Context) :
            super(context)

    constructor(context: Context, attributeSet: AttributeSet?) :
            super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr)

    lateinit var binding: GameHeaderCardBinding
    /**
     * Only bind with a non-null count and the three ticket methods change it. bind with null hides
     * the view but keeps the old value.
     */
    var tickets = 0

    init {
        val inflater = LayoutInflater.from(context)
        binding = GameHeaderCardBinding.inflate(inflater, this, true)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    fun bind(
        userId: String?,
        username: String,
        avatar: String,
        victories: Int,
        tickets: Int?,
        clickOnTickets: () -> Unit,
        clickOnBack: () -> Unit,
    ) {
        binding.back.setOnClickListener {
            clickOnBack()
        }
        binding.name.text = username
        binding.avatarView.bind(avatar)
        binding.winCount.text = victories.toString()
        binding.winLabel.text = R.plurals.game_profile_header_win.pluralize(context, victories)
        if (tickets != null) {
            this.tickets = tickets
            binding.ticketsView.visibility = View.VISIBLE
            binding.ticketsView.bind(tickets)
            binding.ticketsView.setOnClickListener {
                clickOnTickets()
            }
        } else {
            binding.ticketsView.visibility = View.GONE
        }
    }

    /**
     * Re-sets the click listener and forces the view visible, since a prior bind with null tickets
     * never attached one. Starting from 0, the view shows 1.
     */
    fun addTicket(clickOnTickets: () -> Unit) {
        this.tickets++
        binding.ticketsView.bind(tickets)
        binding.ticketsView.setOnClickListener {
            clickOnTickets()
        }
        binding.ticketsView.visibility = View.VISIBLE
    }

    fun removeTicket() {
        // At 1, a removal gives 0 and goes to resetTicket, which hides the view. Any count still
        // above 0 is redrawn.
        this.tickets--
        if (tickets > 0) {
            binding.ticketsView.bind(tickets)
            binding.ticketsView.visibility = View.VISIBLE
        } else {
            resetTicket()
        }
    }

    fun resetTicket() {
        tickets = 0
        binding.ticketsView.visibility = View.GONE
    }
}
