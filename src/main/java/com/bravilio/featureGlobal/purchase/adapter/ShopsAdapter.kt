/*
 * Lists pickup shops as item_shops rows bound by ShopsItem, marking as selected each shop whose
 * pdrInformation.storeId equals selectedElement. The shop click listener goes to every holder, and
 * the adapter itself never changes selectedElement.
 */
package com.bravilio.featureGlobal.purchase.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress

class ShopsAdapter(
    private val shopClickListener: View.OnClickListener?
) : RecyclerView.Adapter<ShopsItem>() {
    private var shops: List<ShopAddress> = ArrayList<ShopAddress>()
    /**
     * Changing this alone does not redraw rows; the radio buttons update only on the next bind,
     * for instance after setData or another notify call.
     */
    var selectedElement: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopsItem {
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_shops, parent, false)
        return ShopsItem(
            item,
            shopClickListener,
            parent.context
        )
    }

    override fun onBindViewHolder(holder: ShopsItem, position: Int) {
        val item = shops[position]
        if (item.pdrInformation.storeId == selectedElement) {
            holder.bind(item, true)
        } else {
            holder.bind(item)
        }
    }

    override fun getItemCount() = shops.size

    fun setData(itemList: List<ShopAddress>?) {
        itemList?.let {
            this.shops = itemList
        }
        notifyDataSetChanged()
    }
}
