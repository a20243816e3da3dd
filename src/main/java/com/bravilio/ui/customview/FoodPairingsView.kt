/*
 * Shows up to four food pairings, each as a title plus an image loaded with Coil into one of four
 * fixed slots. bindFoodPairings first makes every slot visible, then a size-based branch hides the
 * unused slots. Because of that reset, a view rebound with a shorter list does not keep earlier
 * slots showing. A null or empty list hides the whole block instead.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import coil.load
import com.bravilio.databinding.FoodpairingsViewBinding
import com.bravilio.models.scan.productSummary.vintage.FoodPairings

class FoodPairingsView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attributeSet, defStyleAttr) {

    private lateinit var binding: FoodpairingsViewBinding
    init {
        binding = FoodpairingsViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Binds at most four pairings. A list larger than four binds only its first four.
     */
    fun bindFoodPairings(foodpairings : List<FoodPairings>?){
        // isNullOrEmpty smart-casts the list to non-null inside this branch, so the indexed reads
        // below need no null checks.
        if(!foodpairings.isNullOrEmpty()){
            // Every slot is shown first; the branches below hide the unused ones.
            binding.rootView.visibility = View.VISIBLE
            binding.layout2.visibility = View.VISIBLE
            binding.layout3.visibility = View.VISIBLE
            binding.layout4.visibility = View.VISIBLE
            // Sizes 1 to 3 each get a branch; any size of four or more takes else, which reads
            // only indices 0 to 3.
            when(foodpairings.size){
                1 -> {
                    // INVISIBLE keeps slot 2 occupying its layout space, while GONE removes slots
                    // 3 and 4 from layout entirely.
                    binding.layout2.visibility = View.INVISIBLE
                    binding.layout3.visibility = View.GONE
                    binding.layout4.visibility = View.GONE
                    binding.title1.text = foodpairings[0].name
                    binding.image1.load(foodpairings[0].url)

                }

                2 -> {
                    // Slot 2 stays visible from the reset above; only slots 3 and 4 collapse.
                    binding.layout3.visibility = View.GONE
                    binding.layout4.visibility = View.GONE
                    binding.title1.text = foodpairings[0].name
                    binding.title2.text = foodpairings[1].name
                    binding.image1.load(foodpairings[0].url)
                    binding.image2.load(foodpairings[1].url)

                }

                3 -> {
                    // Slot 4 is INVISIBLE rather than GONE, so it keeps its space. For example, a
                    // list of three fills slots 1 to 3 and leaves slot 4 blank but space-holding.
                    binding.layout4.visibility = View.INVISIBLE
                    binding.title1.text = foodpairings[0].name
                    binding.title2.text = foodpairings[1].name
                    binding.title3.text = foodpairings[2].name
                    binding.image1.load(foodpairings[0].url)
                    binding.image2.load(foodpairings[1].url)
                    binding.image3.load(foodpairings[2].url)

                }

                else -> {
                    binding.title1.text = foodpairings[0].name
                    binding.title2.text = foodpairings[1].name
                    binding.title3.text = foodpairings[2].name
                    binding.title4.text = foodpairings[3].name
                    binding.image1.load(foodpairings[0].url)
                    binding.image2.load(foodpairings[1].url)
                    binding.image3.load(foodpairings[2].url)
                    binding.image4.load(foodpairings[3].url)
                }
            }
        }else{
            // Only the outer view is hidden; slot titles and images from an earlier bind are left
            // as they were.
            binding.rootView.visibility = View.GONE
        }
    }
}
