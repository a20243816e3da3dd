/*
 * Shows an average rating and a count of "avis" beside a circle, filled by bindRating from a
 * nullable Rating. Each bind tints the circle white and then resets both texts before filling
 * them.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bravilio.databinding.RatingViewBinding
import com.bravilio.models.scan.productSummary.vintage.wine.Rating
import com.bravilio.utils.color
import com.bravilio.utils.format

class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs , defStyleAttr)  {

    private lateinit var binding: RatingViewBinding

    init {
        this.binding = RatingViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindRating(rating: Rating?) {
        // The tint is applied on every bind, before any text, so the circle's colour does not
        // depend on whether a rating is present.
        binding.rateCircle.drawable.setTint(context.color(android.R.color.white))
        // Defaults come first so a null Rating, or a Rating with a null field, still replaces any
        // earlier values.
        binding.averageRate.text = ".."
        binding.numberRatingsTv.text = "0 avis"
        rating?.rating?.let {
            binding.averageRate.text = it.format()
        }

        rating?.count?.let {
            // Example: a count of 3 shows "3 avis"; a null count keeps "0 avis".
            binding.numberRatingsTv.text = "$it avis"
        }
    }
}
