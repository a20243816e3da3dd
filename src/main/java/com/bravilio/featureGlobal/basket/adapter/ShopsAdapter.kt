/*
 * Lists pickup shops and marks as selected the one whose storeId equals selectedElement. Only
 * shops with a matching storeId are shown as selected; all others are drawn unchecked.
 */
package com.bravilio.featureGlobal.basket.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.purchase.ShopAddress
import java.util.ArrayList

class ShopsAdapter(private val shopClickListener: View.OnClickListener?) :
        RecyclerView.Adapter<ShopsItem>() {

    private var shops: List<ShopAddress> = ArrayList()

    /**
     * Changing this does not redraw the list. setData or a notify call is needed before the new
     * selection shows.
     */
    var selectedElement: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopsItem {
        return ShopsItem(LayoutInflater.from(parent.context).inflate(R.layout.item_shops, parent, false), shopClickListener, parent.context)
    }

    override fun onBindViewHolder(holder: ShopsItem, position: Int) {
        val item = shops[position]
        if (item.pdrInformation.storeId == selectedElement) {
            holder.bind(item, true)
        } else {
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int = shops.size

    /**
     * A null list keeps the shops already shown, but the adapter is still notified, so visible
     * rows are redrawn.
     */
    fun setData(items: List<ShopAddress>?) {
        if (items != null) {
            shops = items
        }

        this.notifyDataSetChanged()
    }
}
