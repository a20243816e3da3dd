/*
 * A compound button that inflates its layout into this ConstraintLayout. bind sets the label text
 * and the click action, and setColors paints the card and label from color resources. The two
 * setters are independent and can be called in any order after construction.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bravilio.R
import com.bravilio.databinding.ButtonViewBinding

class ButtonView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private lateinit var binding: ButtonViewBinding
    init {
        // Inflating with this view as parent and attach set to true adds the layout as children
        // here, so binding fields are ready before any setter runs.
        binding = ButtonViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bind(text: String, action : View.OnClickListener){
        binding.buttonText.text = text
        // The listener sits on the card, not on this view; a later call replaces the earlier
        // listener.
        binding.buttonCard.setOnClickListener(action)
    }

    /**
     * Both parameters are color resource IDs, not color values, resolved against this view's
     * context.
     */
    fun setColors(colorBackground : Int = R.color.primary , colorText : Int = R.color.white){
        binding.buttonCard.setCardBackgroundColor(ContextCompat.getColor(context , colorBackground))
        binding.buttonText.setTextColor(ContextCompat.getColor(context, colorText))
    }
}
