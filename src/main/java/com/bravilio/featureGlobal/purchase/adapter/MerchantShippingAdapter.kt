/*
 * Lists a merchant's shipping options, one merchant_shipping_item row per MerchantShipping, each
 * bound through MerchantShippingItem. It takes no constructor arguments and holds an empty list
 * until setData is called.
 */
package com.bravilio.featureGlobal.purchase.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.MerchantShipping

class MerchantShippingAdapter() :
    RecyclerView.Adapter<MerchantShippingItem>() {
    private var merchantShipping: List<MerchantShipping> = ArrayList<MerchantShipping>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MerchantShippingItem {
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.merchant_shipping_item, parent, false)
        return MerchantShippingItem(
            item,
            parent.context
        )
    }

    override fun onBindViewHolder(
        holder: MerchantShippingItem,
        position: Int
    ) {
        holder.bind(merchantShipping[position])
    }

    override fun getItemCount() = merchantShipping.size

    /**
     * Passing null leaves the stored list as it was but still calls notifyDataSetChanged, so all
     * visible rows are rebound.
     */
    fun setData(itemList: List<MerchantShipping>?) {
        itemList?.let {
            this.merchantShipping = itemList
        }
        notifyDataSetChanged()
    }

}
