/*
 * Supplies food entries to a RecyclerView, inflating item_foodpairing cells held by
 * FoodpairingItem. Every cell gets the same click listener. setData swaps the list and redraws all
 * cells.
 */
package com.bravilio.featureComparator.ui.guide.foodpairing

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.models.guide.GuideFoodConfig

class FoodpairingAdapter(val onClickFood: View.OnClickListener) : RecyclerView.Adapter<FoodpairingItem>() {

    /**
     * The list starts empty, so getItemCount returns 0 until setData is called.
     */
    private var items: List<GuideFoodConfig> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodpairingItem {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_foodpairing, parent, false)
        return FoodpairingItem(view, onClickFood)
    }

    override fun onBindViewHolder(holder: FoodpairingItem, position: Int) {
        holder.setData(items[position])
    }

    /**
     * A null list keeps the current items, but a full redraw is still triggered.
     */
    fun setData(items: List<GuideFoodConfig>?) {
        items?.let { this.items = it }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
