/*
 * A card-shaped launch button that shows a title, a countdown to an end time and an enabled or
 * disabled look. bind shows the button and starts the countdown. It then applies the text, the
 * state and the click action. setStateButton switches between enableButton and disableButton,
 * which change the background, the counter and the title colour together.
 */
package com.bravilio.featureGlobal.gamification.global.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.PlayButton
import com.bravilio.featureGlobal.databinding.LaunchGameButtonBinding
import com.bravilio.utils.timeFromNow
import com.bravilio.utils.toDateTimestamp

class LaunchGameButton @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0,
) : MaterialCardView(context, attributeSet, defStyleAttr) {

    private lateinit var binding: LaunchGameButtonBinding

    init {
        binding = LaunchGameButtonBinding.inflate(LayoutInflater.from(context), this, true)
        // Makes the card itself transparent, so only the inner button's background shows.
        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    fun bind(playButton: PlayButton, timeEnd: String, action: () -> Unit) {
        // Shows the button again first, in case an earlier countdown hid it.
        binding.launchButton.isVisible = true

        // Hide the button once the countdown to the end time runs out
        timeEnd.toDateTimestamp()?.let {
            binding.drawSortCounter.bind(it.timeFromNow(), actionFinish = {
                binding.launchButton.isVisible = false
            })
        }
        binding.launchGameTitle.text = playButton.text

        // This only sets colours and the counter state; the click listener below is attached
        // either way.
        setStateButton(playButton.enabled)
        binding.launchButton.setOnClickListener { action() }
    }


    fun setStateButton(enable: Boolean) {
        if (enable) {
            enableButton()
        } else {
            disableButton()
        }
    }

    fun enableButton() {
        binding.launchButton.setBackgroundResource(R.drawable.card_gradient_orange_list)
        binding.drawSortCounter.setEnable()
        binding.launchGameTitle.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    fun disableButton() {
        binding.launchButton.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.superlight_gray
            )
        )
        binding.drawSortCounter.setDisable()
        binding.launchGameTitle.setTextColor(ContextCompat.getColor(context, R.color.cloudy_blue))
    }

}
