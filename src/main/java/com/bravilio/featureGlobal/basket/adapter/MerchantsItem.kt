/*
 * Binds one merchant's section of the cart into a list row. It shows the merchant name, which
 * opens the merchant's terms-of-sale page in WebViewActivity when tapped, and fills two nested
 * vertical lists: one for shipping options and one for cart items. The row never uses the edit,
 * delete and item click listeners itself; it passes them to the cart items adapter. Every bind
 * builds fresh adapters and layout managers, so a recycled row keeps no list state from the
 * merchant it showed before.
 */
package com.bravilio.featureGlobal.basket.adapter

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.CartWrapper
import com.bravilio.featureGlobal.common.ui.WebViewActivity
import com.bravilio.ui.AbstractActivity

class MerchantsItem(itemView: View,
                    val context: Context,
                    val activity: AbstractActivity?,
                    private val editCartItemClickListener: View.OnClickListener?,
                    private val deleteCartItemClickListener: View.OnClickListener?,
                    val onClickItem: View.OnClickListener?) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holds the last bound item so code given this holder can find which merchant it shows. It
     * stays null until the first bind.
     */
    var merchant: CartWrapper? = null

    fun bind(item: CartWrapper) {
        Log.d("WAD", "bind item : $item")
        merchant = item

        itemView.findViewById<TextView>(R.id.merchant_name).text = item.merchantName
        // Opens the merchant's terms of sale
        itemView.findViewById<TextView>(R.id.merchant_name).setOnClickListener {
            val intent = Intent(context, WebViewActivity::class.java)
            // Android needs this flag when an activity is started from a Context that may not be
            // an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("URL", item.merchantCgvUrl)
            context.startActivity(intent)
        }

        // A new adapter is built on each bind rather than reused across recycled rows.
        val adapterMerchantShipping = MerchantShippingAdapter()
        itemView.findViewById<RecyclerView>(R.id.recycler_merchant_shipping).adapter = adapterMerchantShipping
        itemView.findViewById<RecyclerView>(R.id.recycler_merchant_shipping).layoutManager = LinearLayoutManager(context)
        adapterMerchantShipping.setData(item.merchantShipping)

        // The three listeners go to each cart item row, which is where edit, delete and tap
        // actually happen.
        val adapterCartItemsAdapter = MerchantCartItemsAdapter(activity, editCartItemClickListener, deleteCartItemClickListener, onClickItem)
        itemView.findViewById<RecyclerView>(R.id.recycler_merchant_cart_items).adapter = adapterCartItemsAdapter
        itemView.findViewById<RecyclerView>(R.id.recycler_merchant_cart_items).layoutManager = LinearLayoutManager(context)
        adapterCartItemsAdapter.setData(item.merchantCartItems)
    }
}
