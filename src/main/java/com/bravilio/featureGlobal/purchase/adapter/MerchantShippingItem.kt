/*
 * Fills one shipping row with the option's name and price.
 */
package com.bravilio.featureGlobal.purchase.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.MerchantShipping
import com.bravilio.utils.convertToPriceFormat

class MerchantShippingItem(
    itemView: View,
    context: Context
) : RecyclerView.ViewHolder(itemView) {
    var merchantShipping: MerchantShipping? = null
    val context = context
    fun bind(item: MerchantShipping) {
        merchantShipping = item
        itemView.findViewById<TextView>(R.id.shipping_name).text = item.shippingName
        // Only a strictly positive price goes through convertToPriceFormat, so 4.9 is formatted,
        // while 0.0 or a negative value shows the fixed label "Gratuit" instead.
        if (item.shippingPrice > 0.0) {
            itemView.findViewById<TextView>(R.id.shipping_price).text = item.shippingPrice.convertToPriceFormat()
        } else {
            itemView.findViewById<TextView>(R.id.shipping_price).text = "Gratuit"
        }
    }

}
