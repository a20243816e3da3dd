/*
 * Top level of the cart list, with one merchant_item row per CartMerchant, each bound by
 * MerchantsItem, which in turn builds nested shipping and cart item lists. The activity and the
 * edit, delete and item click listeners are not used here; they are passed into each MerchantsItem
 * so they can reach the cart item rows two levels down. setData swaps the list and refreshes every
 * row.
 */
package com.bravilio.featureGlobal.purchase.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.CartMerchant
import com.bravilio.ui.AbstractActivity

class MerchantsAdapter(
    val activity: AbstractActivity?,
    private val editCartItemClickListener: View.OnClickListener?,
    private val deleteCartItemClickListener: View.OnClickListener?,
    private val onItemClickListener: View.OnClickListener?
) : RecyclerView.Adapter<MerchantsItem>() {
    private var merchants: List<CartMerchant> = ArrayList<CartMerchant>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantsItem {
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.merchant_item, parent, false)
        return MerchantsItem(
            item,
            parent.context,
            activity,
            editCartItemClickListener,
            deleteCartItemClickListener,
            onItemClickListener
        )
    }

    override fun onBindViewHolder(holder: MerchantsItem, position: Int) {
        holder.bind(merchants[position])
    }

    override fun getItemCount() = merchants.size

    /**
     * A null argument keeps the previous merchants but still triggers the refresh.
     */
    fun setData(itemList: List<CartMerchant>?) {
        itemList?.let {
            this.merchants = itemList
        }
        notifyDataSetChanged()
    }
}
