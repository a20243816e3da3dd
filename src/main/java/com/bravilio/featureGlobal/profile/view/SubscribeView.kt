/*
 * Shows a subscribe button with two looks, subscribed and not subscribed. Assigning state restyles
 * the text and the card background through applyState.
 */
package com.bravilio.featureGlobal.profile.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.databinding.SubscribeViewBinding
import com.bravilio.utils.color

class SubscribeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val binding = SubscribeViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The setter restyles first and then stores the value, so the display and the field change
     * together on assignment.
     */
    var state: Boolean = false
        set(value) {
            // Restyling runs on every assignment, including when the value is unchanged.
            applyState(value)
            field = value
        }

    init {
        // Applies the default false, so the view starts with the unsubscribed look before any
        // assignment.
        applyState(state)
    }

    /**
     * Calling this directly changes only the look. The state field keeps its old value, so the two
     * can differ.
     */
    fun applyState(state: Boolean) {
        if (state) {
            binding.text.setTextColor(context.color(R.color.color_primary_deprecated))
            binding.text.setText("abonné")
            binding.rootView.setCardBackgroundColor(context.color(R.color.prim))
        } else {
            binding.text.setTextColor(Color.WHITE)
            binding.text.setText("S'abonner")
            binding.rootView.setCardBackgroundColor(context.color(R.color.color_primary_deprecated))
        }
    }
}
