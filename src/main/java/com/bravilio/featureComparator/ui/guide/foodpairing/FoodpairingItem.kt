/*
 * Binds one food to a grid cell. It sets the name text, loads the icon from the food's url and
 * forwards card taps to a listener that all cells share.
 */
package com.bravilio.featureComparator.ui.guide.foodpairing

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.card.MaterialCardView
import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.models.guide.GuideFoodConfig

class FoodpairingItem(
    val v: View,
    val onClickFood: View.OnClickListener
) : RecyclerView.ViewHolder(v) {

    fun setData(food: GuideFoodConfig) {
        v.findViewById<TextView>(R.id.food_name).setText(food.name)

        val icon = v.findViewById<ImageView>(R.id.food_icon)
        icon.apply {
            val imagePath = food.url
            // Coil's shared image loader fetches the url in the background and puts the result
            // into the icon when it is ready.
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(imagePath)
                .target(icon)
                .build()
            imageLoader.enqueue(request)
        }

        // The food is put in the clicked view's tag at click time. The one shared listener has no
        // other way to know which food was tapped.
        v.findViewById<MaterialCardView>(R.id.food_card).setOnClickListener {
            it.tag = food
            onClickFood.onClick(it)
        }
    }
}
