/*
 * Shows one color entry as a tinted swatch next to its name and a percentage. The binding is
 * inflated into this LinearLayout once, at construction, and applyState fills all three parts in
 * one call.
 */
package com.bravilio.featureGlobal.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bravilio.featureGlobal.databinding.ColorPercentageViewBinding
import com.bravilio.utils.formatPercent
import com.bravilio.utils.setTint

class ColorPercentageView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr){
    private lateinit var binding: ColorPercentageViewBinding

    init {
        binding = ColorPercentageViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * color sets the text color of both labels, while colorTint only tints the swatch.
     */
    fun applyState(color:Int, colorTint:Int,colorName: String?, colorPercentage: String?){
        binding.color.setTint(colorTint)
        binding.colorName.text = colorName
        binding.colorName.setTextColor(color)
        // The string is read as a 0–100 value and divided by 100 before formatting, so "42.5"
        // becomes 0.425. Null leaves the text empty, and a non-numeric string makes toFloat throw
        // NumberFormatException.
        binding.colorPercentage.text = colorPercentage?.toFloat()?.div(100f)?.formatPercent()
        binding.colorPercentage.setTextColor(color)
    }
}
