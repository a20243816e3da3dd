/*
 * Fills one pickup-shop row: the shop name, the street address, a "postcode city" line, an
 * optional distance block and a radio image showing whether this shop is selected. On tap, the row
 * stores this holder in the clicked view's tag and then calls the shared listener. That lets one
 * listener read the tag to learn which shop was chosen.
 */
package com.bravilio.featureGlobal.basket.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress

class ShopsItem(itemView: View, private val shopClickListener: View.OnClickListener?, val context: Context) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set on each bind, so the click listener can reach the shop through the tag.
     */
    var shop: ShopAddress? = null

    fun bind(item: ShopAddress, isSelected: Boolean = false) {
        shop = item
        Log.d("WAD", "item : $item")

        Log.d("WAD", "item : ${item.address}")
        Log.d("WAD", "item : ${item.city}")
        Log.d("WAD", "item : ${item.postcode}")
        itemView.findViewById<TextView>(R.id.name).text = item.pdrInformation.name
        itemView.findViewById<TextView>(R.id.address).text = item.address
        // For example, postcode "75001" and city "Paris" give "75001 Paris".
        itemView.findViewById<TextView>(R.id.city).text = item.postcode+" "+item.city
        // A null or empty distance hides the whole block with GONE, so it takes no space.
        if (item.distance?.isNotEmpty() == true) {
            itemView.findViewById<ConstraintLayout>(R.id.layout_distance).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.distance_text).text = item.distance
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.layout_distance).visibility = View.GONE
        }

        // Both states are set explicitly so a recycled row never keeps the previous shop's check
        // mark.
        if (isSelected) {
            itemView.findViewById<ImageView>(R.id.radio_button).setBackgroundResource(R.drawable.radio_button_checked)
        } else {
            itemView.findViewById<ImageView>(R.id.radio_button).setBackgroundResource(R.drawable.radio_button_unchecked)
        }

        itemView.setOnClickListener {
            // The tag is set before onClick so the listener can cast the view's tag to ShopsItem.
            it.tag = this
            shopClickListener?.onClick(it)
        }

    }
}
