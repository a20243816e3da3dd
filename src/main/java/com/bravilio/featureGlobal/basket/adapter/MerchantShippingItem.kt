/*
 * Fills one shipping row with the option's name and either its formatted price or the literal text
 * "Gratuit" when the price is zero or below.
 */
package com.bravilio.featureGlobal.basket.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.MerchantShipping
import com.bravilio.utils.convertToPriceFormat

class MerchantShippingItem(
    itemView: View, val context: Context
) : RecyclerView.ViewHolder(itemView) {

    var merchantShipping: MerchantShipping? = null
    /**
     * Suppressed because a literal string is set as text below.
     */
    @SuppressLint("SetTextI18n")
    fun bind(item: MerchantShipping) {
        merchantShipping = item
        itemView.findViewById<TextView>(R.id.shipping_name)
            .setText(item.shippingName)

        // For example, 4.9 is shown through convertToPriceFormat, while 0.0 or a negative price
        // shows "Gratuit".
        if (item.shippingPrice>0.0){
            itemView.findViewById<TextView>(R.id.shipping_price)
                .setText(item.shippingPrice.convertToPriceFormat())

        }else{
            itemView.findViewById<TextView>(R.id.shipping_price)
                .setText("Gratuit")

        }

    }
}
