/*
 * Shows a badge whose single text view has a rounded background, restyled for an empty, a selected
 * or an unselected state. Colors arrive as strings. The selected and unselected paths pass them
 * through formalizeColorString before Color.parseColor, while updateColor parses them as given.
 * Each method changes only the properties it sets, so a tint or stroke from an earlier call stays
 * until a later call overwrites it.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravilio.R
import com.bravilio.databinding.SlugBadgeViewBinding
import com.bravilio.utils.formalizeColorString

class SlugBadgeView@JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var binding: SlugBadgeViewBinding

    init {
        binding = SlugBadgeViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Clears the text and outlines the badge with a 3-pixel stroke in the disabled gray resource.
     * The background must be a GradientDrawable, or the cast throws.
     */
    fun bindNull() {
        binding.badgeTv.text = null
        (binding.badgeTv.background as GradientDrawable).setStroke(3, Color.parseColor(context?.getString(R.color.disabled_gray) ?: "#000000"))
    }

    /**
     * A null argument leaves that property untouched. The background color is applied as a tint
     * over the drawable rather than by changing its fill.
     */
    fun bindSelect(textColor: String? , backgroundColor: String?, text: String?) {
        text?.let { binding.badgeTv.text = it }
        textColor?.let { binding.badgeTv.setTextColor(Color.parseColor(formalizeColorString(it)))}
        backgroundColor?.let {
            val drawable = (binding.badgeTv.background as GradientDrawable)
            binding.badgeTv.backgroundTintList = ColorStateList.valueOf(Color.parseColor(formalizeColorString(it)))
        }
    }

    /**
     * Resets the tint to white so a colour from an earlier bindSelect no longer shows, then
     * outlines the badge in the stroke colour.
     */
    fun bindUnselect(textColor: String, strokeColor: String, text: String) {
        binding.badgeTv.text = text
        binding.badgeTv.setTextColor(Color.parseColor(formalizeColorString(textColor)))
        binding.badgeTv.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        (binding.badgeTv.background as GradientDrawable).setStroke(3, Color.parseColor(formalizeColorString(strokeColor)))
    }

    /**
     * Sets the fill and stroke on the drawable itself. The strings go to Color.parseColor
     * unchanged, so they must already be in a form it accepts, such as "#RRGGBB".
     */
    fun updateColor(backgroundColor: String, strokeColor: String){
        with(binding.badgeTv.background as GradientDrawable){
            setColor(Color.parseColor(backgroundColor))
            setStroke(3, Color.parseColor(strokeColor))
        }
    }
}
