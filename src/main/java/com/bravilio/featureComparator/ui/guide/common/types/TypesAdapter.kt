/*
 * Shows guide types from a list in a RecyclerView. Only the types flagged for the page's mode are
 * kept: in_taste for TASTE and in_food for FOODPAIRING. setData filters the incoming list and
 * stores it, and each stored type is bound to an item_type view through TypesItem. Taps go to the
 * listener passed in by the owning page.
 */
package com.bravilio.featureComparator.ui.guide.common.types

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.models.guide.GuideTypeConfig

class TypesAdapter(val onClickType : View.OnClickListener, val mode : TypesPageFragment.Mode) : RecyclerView.Adapter<TypesItem>(){

    /**
     * Starts empty, so getItemCount returns 0 until setData runs. Only setData replaces it, and
     * only with entries already filtered by mode.
     */
    private var items: List<GuideTypeConfig> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypesItem {
        return TypesItem(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_type, parent, false),
            onClickType,
            mode
        )
    }
    override fun onBindViewHolder(holder: TypesItem, position: Int) {
        val wine = items[position]

        // Repeats the filter from setData. Because items only ever holds matching entries, this
        // check passes for every bound position.
        when(mode){
            TypesPageFragment.Mode.TASTE -> {
                if(wine.in_taste){
                    holder.setData(wine)
                }
            }
            TypesPageFragment.Mode.FOODPAIRING -> {
                if(wine.in_food){
                    holder.setData(wine)
                }
            }
        }
    }

    /**
     * A null list keeps the current items but still notifies, so the grid redraws unchanged. For
     * example, in TASTE mode, types whose in_taste flags are true, false, true leave two items.
     */
    fun setData(items : List<GuideTypeConfig>?) {
        if(items != null){
            when(mode){
                TypesPageFragment.Mode.TASTE -> {
                    this.items = items.filter {
                        it.in_taste
                    }
                }
                TypesPageFragment.Mode.FOODPAIRING -> {
                    this.items = items.filter {
                        it.in_food
                    }
                }
            }

        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
