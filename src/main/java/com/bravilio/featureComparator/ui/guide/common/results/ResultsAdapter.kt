/*
 * Feeds the guide results list. It holds one list of GuideResultItem, maps each item's type to a
 * view type, and builds and binds the matching row holder. getItemViewType and onBindViewHolder
 * read the same type field, so the holder created for a position is the class that the cast in
 * onBindViewHolder expects. setData swaps the whole list and redraws every row.
 */
package com.bravilio.featureComparator.ui.guide.common.results

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.models.guide.GuideResultItem
import com.bravilio.featureComparator.models.guide.GuideResultItemDoc
import com.bravilio.featureComparator.models.guide.GuideResultItemSeparator
import com.bravilio.featureComparator.models.guide.GuideResultItemWine
import com.bravilio.utils.GuideResultItemType

class ResultsAdapter(
    val context: Context
) : RecyclerView.Adapter<ResultsItem>() {

    private var items: List<GuideResultItem> = listOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultsItem {
        return when (viewType) {
            // 0, 1 and 2 must match the values returned by getItemViewType; any other view type
            // gets a separator row.
            0 -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_result_doc, parent, false)

                ResultItemDoc(view, parent.context)
            }
            1 -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_result_wine, parent, false)

                ResultItemWine(view, parent.context)
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_result_separator, parent, false)

                ResultItemSeparator(view, parent.context)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ResultsItem, position: Int) {
        val item = items[position]
        // An item whose type is none of the three values gets a separator holder from
        // getItemViewType, but no branch here matches it, so the row is left unbound.
        when (item.type) {
            GuideResultItemType.GUIDEDOC.value -> {
                (holder as ResultItemDoc).setData(item.c as GuideResultItemDoc)
            }
            GuideResultItemType.WINE.value -> {
                (holder as ResultItemWine).setData(item.c as GuideResultItemWine)
            }
            GuideResultItemType.SEPARATOR.value -> {
                (holder as ResultItemSeparator).setData(item.c as GuideResultItemSeparator)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when {
            item.type == GuideResultItemType.GUIDEDOC.value -> { 0 }
            item.type == GuideResultItemType.WINE.value -> { 1 }
            else -> { 2 }
        }
    }

    /**
     * A null list keeps the current items, yet notifyDataSetChanged still runs, so setData(null)
     * after five items redraws the same five rows; an empty list clears them.
     */
    fun setData(items: List<GuideResultItem>?) {
        items?.let {
            this.items = it
        }

        notifyDataSetChanged()
    }
}
