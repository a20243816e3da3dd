/*
 * Draws a taste gauge with two arrows over a background image chosen by a wine slug.
 * bindTasteMacaron sets the image, both angles and the arrow tint from a Macaron. The set methods
 * can then move each arrow on its own, either by step or by exact degrees. The top arrow turns by
 * positive (clockwise) angles and the bottom arrow by the matching negative ones, so the two
 * mirror each other.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bravilio.R
import com.bravilio.databinding.TasteMacaronViewBinding
import com.bravilio.models.scan.productSummary.vintage.wine.Macaron
import com.bravilio.utils.setTint

open class TasteMacaronView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    var binding: TasteMacaronViewBinding

    init {
        binding = TasteMacaronViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Does nothing when the slug is null, so the layout keeps whatever visibility it had.
     */
    fun bindTasteMacaron(macaron: Macaron, slug: String?) {
        slug?.let {
            showMacaron(it)

            binding.tasteMacaronLayout.visibility = VISIBLE

            // The level maps linearly onto the angle. A level of 0 gives 20 degrees and 100 gives
            // 1.4 × 100 + 20 = 160, the same span that setTopTo covers from position 1 to 5.
            binding.macaronArrow1.rotation = (1.4f * macaron.fruitLevel) + 20f
            binding.macaronArrow2.rotation = (-1.4f * macaron.characterLevel) - 20f

            // macaron.color must be hex digits without a leading '#', because one is prefixed
            // here. Anything else makes parseColor throw.
            binding.macaronArrow1.setTint(Color.parseColor("#${macaron.color}"))
            binding.macaronArrow2.setTint(Color.parseColor("#${macaron.color}"))
        }
    }

    /**
     * Positions 2 to 5 are 35 degrees apart, running from 55 to 160. Any other value, including 1,
     * falls back to 20.
     */
    fun setTopTo(position: Int){
        binding.macaronArrow1.rotation = when(position){
            2 -> 55.0f
            3 -> 90.0f
            4 -> 125.0f
            5 -> 160.0f
            else -> 20.0f
        }
    }

    fun setTopToDeg(position: Float){
        binding.macaronArrow1.rotation = position
    }

    fun setBottomToDeg(position: Float){
        binding.macaronArrow2.rotation = position
    }

    /**
     * Mirrors setTopTo with negated angles, so position 3 gives -90 and any unlisted value gives
     * -20.
     */
    fun setBottomTo(position: Int) {
        binding.macaronArrow2.rotation = when (position){
            2 -> -55.0f
            3 -> -90.0f
            4 -> -125.0f
            5 -> -160.0f
            else -> -20.0f
        }
    }

    /**
     * An unrecognised slug leaves the current image unchanged. The four sparkling and champagne
     * slugs share one background.
     */
    private fun showMacaron(slug: String){
        when(slug){
            "whitewine" -> binding.macaronBackground.setImageResource(R.drawable.macaron_background_whitewine)
            "rosewine" -> binding.macaronBackground.setImageResource(R.drawable.macaron_background_rosewine)
            "redwine" -> binding.macaronBackground.setImageResource(R.drawable.macaron_background_redwine)
            "dessertwine" -> binding.macaronBackground.setImageResource(R.drawable.macaron_background_dessertwine)
            "champagneblancd", "sparkling", "champagnerose", "champagne" ->
                binding.macaronBackground.setImageResource(R.drawable.macaron_background_petillant)
        }
    }
}
