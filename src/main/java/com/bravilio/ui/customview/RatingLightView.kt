/*
 * Shows an average rating and a count of "avis", taken from a nullable Rating through bindRating,
 * which can be called again on reuse.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bravilio.databinding.RatingLightViewBinding
import com.bravilio.models.scan.productSummary.vintage.wine.Rating
import com.bravilio.utils.format

class RatingLightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs , defStyleAttr)  {

    private lateinit var binding: RatingLightViewBinding

    init {
        this.binding = RatingLightViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindRating(rating: Rating?) {
        // Placeholders are written first, so a rebind with a null Rating or a null field never
        // keeps text from an earlier bind.
        binding.averageRate.text = ".."
        binding.numberRatingsTv.text = "0 avis"
        rating?.rating?.let {
            binding.averageRate.text = it.format()
        }

        rating?.count?.let {
            // Example: a count of 12 shows "12 avis".
            binding.numberRatingsTv.text = "$it avis"
        }
    }
}
