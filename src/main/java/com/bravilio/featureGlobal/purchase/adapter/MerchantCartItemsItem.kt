/*
 * Holds one cart item row: bind only records the CartItem in cartItem and leaves the row's views
 * as inflated, while the holder keeps the context, activity and listeners it was built with.
 */
package com.bravilio.featureGlobal.purchase.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.models.payment.CartItem
import com.bravilio.ui.AbstractActivity

class MerchantCartItemsItem(
    itemView: View,
    context: Context,
    val activity: AbstractActivity?,
    private val editClickListener: View.OnClickListener?,
    private val deleteClickListener: View.OnClickListener?,
    private val onClickItemListener: View.OnClickListener?
) : RecyclerView.ViewHolder(itemView) {
    var cartItem: CartItem? = null
    val context = context
    fun bind(item: CartItem) {
        this.cartItem = item
    }
}
