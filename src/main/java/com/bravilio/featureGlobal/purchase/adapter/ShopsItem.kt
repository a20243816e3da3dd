/*
 * Binds one shop row with its name, street address, postcode and city, an optional distance, and a
 * radio button drawn checked or unchecked from the isSelected flag. A click on the row is
 * forwarded to the shared listener with the holder attached as the view's tag.
 */
package com.bravilio.featureGlobal.purchase.adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress

class ShopsItem(
    itemView: View,
    private val shopClickListener: View.OnClickListener?,
    context: Context
) : RecyclerView.ViewHolder(itemView) {
    var shop: ShopAddress? = null
    val context = context

    fun bind(item: ShopAddress, isSelected: Boolean = false) {
        this.shop = item
        Log.d("WAD", "item : $item")
        Log.d("WAD", "item : ${item.address}")
        Log.d("WAD", "item : ${item.city}")
        Log.d("WAD", "item : ${item.postcode}")
        itemView.findViewById<TextView>(R.id.name).text = item.pdrInformation.name
        itemView.findViewById<TextView>(R.id.address).text = item.address
        itemView.findViewById<TextView>(R.id.city).text = "${item.postcode} ${item.city}"
        // A null or empty distance hides the whole distance block; otherwise the block is made
        // visible again, which matters because a recycled row may have hidden it for an earlier
        // shop.
        if (item.distance.isNullOrEmpty()) {
            itemView.findViewById<ConstraintLayout>(R.id.layout_distance).visibility = View.GONE
        } else {
            itemView.findViewById<ConstraintLayout>(R.id.layout_distance).visibility =
                View.VISIBLE
            itemView.findViewById<TextView>(R.id.distance_text).text = item.distance
        }
        if (isSelected) {
            itemView.findViewById<ImageView>(R.id.radio_button)
                .setBackgroundResource(R.drawable.radio_button_checked)
        } else {
            itemView.findViewById<ImageView>(R.id.radio_button)
                .setBackgroundResource(R.drawable.radio_button_unchecked)
        }
        // Tagging the clicked view with this holder lets the single shared listener read back,
        // through shop, which ShopAddress was chosen.
        itemView.setOnClickListener {
            it.setTag(this)
            shopClickListener?.onClick(it)
        }
    }
}
