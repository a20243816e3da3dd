/*
 * Fills up to three text sections, visual, nose and taste, each paired with an image, from a
 * TastingDescription. A section whose text is null or empty is hidden. The whole root is hidden
 * when all three are empty or the description itself is null. Views are only hidden here and never
 * made visible again, so a reused instance keeps earlier hidden sections.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bravilio.databinding.TastingDescriptionViewBinding
import com.bravilio.models.tasting.TastingDescription

class TastingDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: TastingDescriptionViewBinding

    init {
        binding = TastingDescriptionViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindTastingDescription(description: TastingDescription?) {
        description?.let {
            val visual = it.visual
            val nose = it.nose
            val taste = it.taste

            // These checks run before trimming, so text made only of whitespace counts as present
            // and is shown trimmed to nothing.
            val isEmptyVisual = visual.isNullOrEmpty()
            val isEmptyNose = nose.isNullOrEmpty()
            val isEmptyTaste = taste.isNullOrEmpty()
            // The root is hidden only when all three sections are empty. If any one has text, the
            // view stays with just that section shown.
            val isEmpty = isEmptyVisual && isEmptyNose && isEmptyTaste

            if (visual.isNullOrEmpty()) {
                binding.description1.visibility = View.GONE
                binding.image1.visibility = View.GONE
            } else {
                binding.description1.text = visual.trim()
            }

            if (nose.isNullOrEmpty()) {
                binding.description2.visibility = View.GONE
                binding.image2.visibility = View.GONE
            } else {
                binding.description2.text = nose.trim()
            }

            if (taste.isNullOrEmpty()) {
                binding.description3.visibility = View.GONE
                binding.image3.visibility = View.GONE
            } else {
                binding.description3.text = taste.trim()
            }

            if (isEmpty) {
                binding.rootView.visibility = View.GONE
            }
        } ?: run {
            binding.rootView.visibility = View.GONE
        }
    }
}
