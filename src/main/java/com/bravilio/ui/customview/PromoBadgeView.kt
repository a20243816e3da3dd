/*
 * A badge that shows a promo text over a background drawable and may react to taps. It is set up
 * only through setData, which can be called again to rebind the text, the background and the tap
 * action.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.bravilio.R
import com.bravilio.databinding.PromoBadgeViewBinding

class PromoBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs , defStyleAttr) {

    private lateinit var binding: PromoBadgeViewBinding

    init {
        this.binding = PromoBadgeViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(promoText: String,@DrawableRes backgroundPromo: Int = R.drawable.ic_promo_badge, action: (() -> Unit)? = null) {
        binding.backgroundPromo.load(backgroundPromo)
        binding.promoValue.text = promoText
        // The listener is set only when an action is passed. A later call with null clears any
        // listener set before.
        action?.let {
            setOnClickListener { _ -> it() }
        } ?: run {
            setOnClickListener(null)
            // Setting a listener earlier made the view clickable, and clearing the listener leaves
            // that flag on. It is reset here so a badge without an action stops taking taps.
            isClickable = false
        }
    }
}
