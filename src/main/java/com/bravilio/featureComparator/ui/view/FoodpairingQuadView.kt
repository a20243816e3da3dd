/*
 * Shows up to four food-pairing images in a LinearLayout whose children come from a view binding
 * inflated once at construction. Each bindData call first hides all four icons. It then reveals
 * each icon whose list position holds a non-blank URL and loads that URL into it with Coil, so
 * rebinding with a shorter list leaves no stale icons.
 */
package com.bravilio.featureComparator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import coil.load
import com.bravilio.featureComparator.databinding.FoodpairingQuadViewBinding

class FoodpairingQuadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleRes) {

    /**
     * Assigned in init, so it is always set before bindData can run.
     */
    private lateinit var binding: FoodpairingQuadViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout as children of this view instead of returning
        // a detached tree.
        binding = FoodpairingQuadViewBinding.inflate(inflater, this, true)
    }

    fun bindData(foodPairingUrls: List<String>) {
        binding.apply {
            // Hiding all four first clears icons left visible by an earlier call.
            accordIcon1.visibility = View.GONE
            accordIcon2.visibility = View.GONE
            accordIcon3.visibility = View.GONE
            accordIcon4.visibility = View.GONE
            if (foodPairingUrls.isNotEmpty()) {
                if (foodPairingUrls[0].isNotBlank()) {
                    accordIcon1.visibility = View.VISIBLE

                    accordIcon1.load(foodPairingUrls[0])
                }
                // Positions are checked independently. For ["a", "", "c"], icons 1 and 3 show
                // while icons 2 and 4 stay gone, and any entries past the fourth are ignored.
                if (foodPairingUrls.size >= 2 && foodPairingUrls[1].isNotBlank()) {
                    accordIcon2.visibility = View.VISIBLE

                    accordIcon2.load(foodPairingUrls[1])
                }
                if (foodPairingUrls.size >= 3 && foodPairingUrls[2].isNotBlank()) {
                    accordIcon3.visibility = View.VISIBLE

                    accordIcon3.load(foodPairingUrls[2])
                }
                if (foodPairingUrls.size >= 4 && foodPairingUrls[3].isNotBlank()) {
                    accordIcon4.visibility = View.VISIBLE

                    accordIcon4.load(foodPairingUrls[3])
                }
            }
        }
    }
}
