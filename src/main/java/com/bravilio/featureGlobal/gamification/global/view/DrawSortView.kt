/*
 * Card that counts down to a moment and then runs a callback. bind either fires the callback at
 * once when no time is left, or starts a CountDownTimer that rewrites the counter text each second
 * and fires the callback on finish. setEnable and setDisable only swap the inner card's background
 * color.
 */
package com.bravilio.featureGlobal.gamification.global.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.databinding.DrawSortViewBinding
import java.util.concurrent.TimeUnit

class DrawSortView : MaterialCardView {
    private lateinit var binding: DrawSortViewBinding

    /**
     * The shorter constructors chain to the three-argument one, filling in null attributes and a
     * defStyleAttr of 0.
     */
    constructor(context: Context) :
            this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) :
            this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr)

    init {
        val inflater = LayoutInflater.from(context)
        binding = DrawSortViewBinding.inflate(inflater, this, true)
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    fun bind(timeFromNow: Long, actionFinish: () -> Unit) {
        // Zero or negative time calls actionFinish synchronously and leaves the counter text as it
        // was.
        if (timeFromNow <= 0) {
            actionFinish()
        } else {
            object : CountDownTimer(timeFromNow, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Each unit is the remainder below the next larger one. For 90061000 ms that
                    // is 1 day, 25 hours mod 24 = 1, 1 minute and 1 second, shown as "1j 01h 01m
                    // 01s".
                    binding.timeCounter.text =
                        String.format(
                            "%01dj %02dh %02dm %02ds",
                            TimeUnit.MILLISECONDS.toDays(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished) %
                                    TimeUnit.DAYS.toHours(1L),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) %
                                    TimeUnit.HOURS.toMinutes(1L),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) %
                                    TimeUnit.MINUTES.toSeconds(1L)
                        )
                }

                override fun onFinish() {
                    actionFinish()
                }
            }.start()
        }

    }

    fun setEnable() {
        binding.drawSortCard.setCardBackgroundColor(
            ContextCompat.getColor(context, com.bravilio.featureGlobal.R.color.white_alpha_20)
        )
    }

    fun setDisable() {
        binding.drawSortCard.setCardBackgroundColor(
            ContextCompat.getColor(context, com.bravilio.featureGlobal.R.color.cloudy_blue)
        )
    }
}
