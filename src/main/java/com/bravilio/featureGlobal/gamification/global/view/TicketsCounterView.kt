/*
 * Displays a ticket count inside a transparent material card. The init block inflates the layout,
 * and bind shows the card with the given number.
 */
package com.bravilio.featureGlobal.gamification.global.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.bravilio.featureGlobal.databinding.TicketsCounterViewBinding

class TicketsCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private lateinit var binding: TicketsCounterViewBinding

    init {
        binding = TicketsCounterViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    fun bind(count: Int) {
        // Every bind makes the card visible, so a card that was hidden appears once a count is
        // bound.
        visibility = VISIBLE
        binding.ticketsCount.text = count.toString()
    }
}
