/*
 * Feeds a list of InstantScan entries into a RecyclerView, inflating one item_compared_products
 * row per entry. Each row gets the shared remove listener and the wine type configs when it is
 * created, and its position when it is bound, so the row can tell the listener which entry it is.
 * setData replaces the whole list and redraws every row.
 */
package com.bravilio.featureComparator.ui.comparator.comparedProducts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.models.InstantScan
import com.bravilio.featureComparator.models.guide.GuideTypeConfig

class ComparedProductsAdapter(private val removeClickListener: View.OnClickListener, val wineTypes: List<GuideTypeConfig>) : RecyclerView.Adapter<ComparedProductsItem>() {

    private var items: List<InstantScan> = mutableListOf<InstantScan>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComparedProductsItem {
        return ComparedProductsItem(LayoutInflater.from(parent.context).inflate(R.layout.item_compared_products, parent, false), removeClickListener, wineTypes)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ComparedProductsItem, position: Int) {
        holder.setData(items[position], position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(items: List<InstantScan>?) {
        // A null list keeps the current items but still triggers a full redraw.
        if (items != null)
            this.items = items
        notifyDataSetChanged()
    }
}
