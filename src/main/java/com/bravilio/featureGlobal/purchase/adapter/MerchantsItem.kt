/*
 * Binds one merchant row and the two lists nested inside it. Each bind sets the merchant name,
 * makes that name open the page at merchantCgvUrl in WebViewActivity, and attaches fresh shipping
 * and cart item adapters to the row's two inner RecyclerViews, feeding them the merchant's
 * shipping options and cart items. The click listeners received from MerchantsAdapter pass through
 * untouched to the cart item adapter.
 */
package com.bravilio.featureGlobal.purchase.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.CartMerchant
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.ui.AbstractActivity

class MerchantsItem(
    itemView: View,
    context: Context,
    activity: AbstractActivity?,
    private val editCartItemClickListener: View.OnClickListener?,
    private val deleteCartItemClickListener: View.OnClickListener?,
    onClickItem: View.OnClickListener?
) : RecyclerView.ViewHolder(itemView) {
    var merchant: CartMerchant? = null
    val context = context
    val activity = activity
    val onClickItem = onClickItem
    fun bind(item: CartMerchant) {
        Log.d("WAD", "bind item : $item")
        this.merchant = item
        itemView.findViewById<TextView>(R.id.merchant_name).text = item.merchantName
        // The listener captures this bind's item, so a recycled row opens the URL of the merchant
        // it currently shows.
        itemView.findViewById<TextView>(R.id.merchant_name).setOnClickListener {
            val webViewIntent = Intent(
                context,
                WebViewActivity::class.java
            )
            // The context is the parent view's context rather than a known Activity, and starting
            // an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            webViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            webViewIntent.putExtra("URL", item.merchantCgvUrl)
            context.startActivity(webViewIntent)
        }
        // New adapters and layout managers are created on every bind, so no list from a previously
        // bound merchant carries over when the holder is recycled.
        val merchantShippingAdapter = MerchantShippingAdapter()
        this.itemView.findViewById<RecyclerView>(R.id.recycler_merchant_shipping).adapter =
            merchantShippingAdapter
        this.itemView.findViewById<RecyclerView>(R.id.recycler_merchant_shipping).layoutManager =
            LinearLayoutManager(context)
        merchantShippingAdapter.setData(item.merchantShipping)

        val merchantCartItemsAdapter =
            MerchantCartItemsAdapter(
                activity,
                editCartItemClickListener,
                deleteCartItemClickListener,
                onClickItem
            )
        this.itemView.findViewById<RecyclerView>(R.id.recycler_merchant_cart_items).adapter =
            merchantCartItemsAdapter
        this.itemView.findViewById<RecyclerView>(R.id.recycler_merchant_cart_items).layoutManager =
            LinearLayoutManager(context)
        merchantCartItemsAdapter.setData(item.merchantCartItems)
    }
}
