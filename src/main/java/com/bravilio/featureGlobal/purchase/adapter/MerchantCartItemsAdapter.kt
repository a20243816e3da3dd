/*
 * Shows a merchant's cart items in a RecyclerView, inflating one merchant_cart_item row per
 * CartItem and wrapping each in a MerchantCartItemsItem. The activity and the edit, delete and
 * item click listeners given to the constructor are handed unchanged to every holder it creates.
 * Callers replace the list through setData, after which every row is rebound.
 */
package com.bravilio.featureGlobal.purchase.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.R
import com.bravilio.models.payment.CartItem
import com.bravilio.ui.AbstractActivity

class MerchantCartItemsAdapter(
    val activity: AbstractActivity?,
    private val editClickListener: View.OnClickListener?,
    private val deleteClickListener: View.OnClickListener?,
    private val onClickItemListener: View.OnClickListener?
) : RecyclerView.Adapter<MerchantCartItemsItem>() {
    private var cartItems: List<CartItem> = ArrayList<CartItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantCartItemsItem {
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.merchant_cart_item, parent, false)
        return MerchantCartItemsItem(
            item,
            parent.context,
            activity,
            editClickListener,
            deleteClickListener,
            onClickItemListener
        )
    }

    override fun onBindViewHolder(holder: MerchantCartItemsItem, position: Int) {
        holder.bind(cartItems[position])
    }

    override fun getItemCount() = cartItems.size

    /**
     * A null list keeps the current items, yet the full refresh still runs.
     */
    fun setData(itemList: List<CartItem>?) {
        itemList?.let {
            this.cartItems = itemList
        }
        notifyDataSetChanged()
    }
}
