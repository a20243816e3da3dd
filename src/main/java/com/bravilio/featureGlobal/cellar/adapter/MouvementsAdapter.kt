/*
 * Feeds a RecyclerView with cellar movements. It inflates one item_mouvements row per entry and
 * gives each row the same edit click listener, so taps reach the host screen. setData swaps in a
 * new list and redraws every row.
 */
package com.bravilio.featureGlobal.cellar.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.cellar.CellarMouvement

class MouvementsAdapter(private val editClickListener: View.OnClickListener): RecyclerView.Adapter<MouvementsItem>() {

    private var elements: List<CellarMouvement> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MouvementsItem {
        return MouvementsItem(
            LayoutInflater.from(parent.context).inflate(
                com.bravilio.featureGlobal.R.layout.item_mouvements, parent, false
            ),
            parent.context,
            editClickListener
        )
    }

    override fun onBindViewHolder(holder: MouvementsItem, position: Int) {
        holder.bind(
            elements[position]
        )
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    /**
     * A null list keeps the current elements, but notifyDataSetChanged still redraws all rows.
     */
    fun setData(items: List<CellarMouvement>?) {
        if (items != null) {
            this.elements = items
        }
        notifyDataSetChanged()
    }
}
