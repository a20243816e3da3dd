/*
 * Lists the cart grouped by merchant, one row per CartWrapper, each inflated from merchant_item as
 * a MerchantsItem. The activity and the three cart-item listeners given to the constructor are
 * passed unchanged to every row it creates, and setData replaces the list and redraws it.
 */
package com.bravilio.featureGlobal.basket.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.CartWrapper
import com.bravilio.ui.AbstractActivity

class MerchantsAdapter(val activity:AbstractActivity?,
    private val editCartItemClickListener : View.OnClickListener?,
    private val deleteCartItemClickListener : View.OnClickListener?,
    private val onItemClickListener : View.OnClickListener?) :
    RecyclerView.Adapter<MerchantsItem>() {

    /**
     * Empty until setData is called, so the list shows no rows before then.
     */
    private var merchants: List<CartWrapper> =ArrayList<CartWrapper>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantsItem {
        return MerchantsItem(
            LayoutInflater.from(parent.context).inflate(R.layout.merchant_item, parent, false),parent.context, activity, editCartItemClickListener, deleteCartItemClickListener, onItemClickListener)
    }

    override fun onBindViewHolder(holder: MerchantsItem, position: Int) {
        holder.bind(merchants[position])
    }

    override fun getItemCount() = merchants.size

    /**
     * A null argument keeps the previous merchants but still redraws every row.
     */
    fun setData(items: List<CartWrapper>?) {
        if (items != null) {
            this.merchants = items
        }
        notifyDataSetChanged()
    }
}
