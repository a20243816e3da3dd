/*
 * Lists shipping options, one row per MerchantShipping, each inflated from merchant_shipping_item
 * and filled by MerchantShippingItem. The list starts empty and is replaced only through setData,
 * which then redraws every row.
 */
package com.bravilio.featureGlobal.basket.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.MerchantShipping

class MerchantShippingAdapter() :
    RecyclerView.Adapter<MerchantShippingItem>() {

    private var merchantShipping: List<MerchantShipping> =ArrayList<MerchantShipping>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantShippingItem {
        return MerchantShippingItem(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.merchant_shipping_item, parent, false),
            parent.context)

    }
    override fun onBindViewHolder(holder: MerchantShippingItem, position: Int) {
        holder.bind(merchantShipping[position])
    }
    override fun getItemCount() = merchantShipping.size

    /**
     * A null argument keeps the current list but still redraws it; a non-null list is kept as the
     * same reference, not copied.
     */
    fun setData(items: List<MerchantShipping>?) {
        if (items != null) {
            this.merchantShipping = items
        }
        notifyDataSetChanged()
    }
}
