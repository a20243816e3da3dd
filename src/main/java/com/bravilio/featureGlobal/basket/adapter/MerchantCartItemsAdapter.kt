/*
 * Lists cart items in a RecyclerView. Each row is a MerchantCartItemsItem built from
 * merchant_cart_item and given the context, the optional activity and the edit, delete and
 * row-click listeners. Binding simply passes the item at each position to its holder.
 */
package com.bravilio.featureGlobal.basket.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.CartItem
import com.bravilio.ui.AbstractActivity

class MerchantCartItemsAdapter(
    val activity: AbstractActivity?,
    private val editClickListener: View.OnClickListener?,
    private val deleteClickListener: View.OnClickListener?,
    private val onClickItemListener: View.OnClickListener?
) : RecyclerView.Adapter<MerchantCartItemsItem>() {

    /**
     * Starts empty, so no rows show until setData receives a non-null list.
     */
    private var cartItems = emptyList<CartItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantCartItemsItem {
        return MerchantCartItemsItem(
            LayoutInflater.from(parent.context).inflate(
                R.layout.merchant_cart_item,
                parent,
                false
            ),
            parent.context,
            activity,
            editClickListener,
            deleteClickListener,
            onClickItemListener
        )
    }

    override fun onBindViewHolder(holder: MerchantCartItemsItem, position: Int) {
        val item: CartItem = cartItems.get(position)
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return cartItems.size
    }

    fun setData(items: List<CartItem>?) {
        if (items != null) {
            cartItems = items
        }
        // A null list keeps the current items, yet every row is still rebound.
        notifyDataSetChanged()
    }

}
