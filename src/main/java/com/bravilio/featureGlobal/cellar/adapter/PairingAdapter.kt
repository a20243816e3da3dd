/*
 * Shows a checkable list of food pairings and keeps which rows are ticked in a SparseBooleanArray
 * keyed by row position. Rows are appended with addData, and a selection is pushed in with
 * selectedFoodPairings, which matches pairings to rows by id. Each row tap flips that row's flag
 * and its checkbox, then reports every ticked pairing to the callback.
 */
package com.bravilio.featureGlobal.cellar.adapter

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import coil.Coil
import coil.request.ImageRequest

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.cellar.callback.PairingCallback
import com.bravilio.models.scan.productSummary.vintage.FoodPairings

class PairingAdapter : RecyclerView.Adapter<PairingAdapter.PairingViewHolder>() {

    /**
     * Maps row position to a ticked flag; untouched positions read as false, and unticked rows
     * stay stored as false.
     */
    var itemStateArray = SparseBooleanArray()
    var callback: PairingCallback? = null
    private val elements: MutableList<FoodPairings> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PairingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_item, parent, false)
        return PairingViewHolder(view)
    }

    override fun getItemCount(): Int = elements.size

    override fun onBindViewHolder(holder: PairingViewHolder, position: Int) {
        holder.bindData(elements[position], itemStateArray[position, false])
        holder.itemView.setOnClickListener {
            // The listener keeps the position it was bound with and flips the stored flag rather
            // than reading the checkbox.
            if (!itemStateArray[position, false]) {
                holder.checkbox.isChecked = true
                itemStateArray.put(position, true)
            } else {
                holder.checkbox.isChecked = false
                itemStateArray.put(position, false)
            }
            val list = mutableListOf<FoodPairings>()
            // Keys come back in ascending order, so the list follows row order and skips false
            // entries; for example, flags {0: true, 2: false, 5: true} report elements 0 and 5.
            for (i in 0 until itemStateArray.size()) {
                val index = itemStateArray.keyAt(i)
                if (itemStateArray.valueAt(i)) {
                    list.add(elements[index])
                }
            }
            callback?.onFilterStateChanged(list)
        }
    }

    /**
     * Appends to the rows already held instead of replacing them.
     */
    fun addData(list: List<FoodPairings>) {
        elements.addAll(list)
        notifyDataSetChanged()
    }

    fun selectedFoodPairings(selectedFoodPairingsList: List<FoodPairings>) {
        itemStateArray.clear()
        selectedFoodPairingsList.forEach { foodPairings ->
            val index = elements.indexOfFirst { it.id == foodPairings.id }
            if (index >= 0) itemStateArray.put(index, true)
        }
        notifyDataSetChanged()
    }


    class PairingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.image_view)
        lateinit var imageView: ImageView

        @BindView(ru.nikartm.support.R.id.title)
        lateinit var title: TextView

        @BindView(R.id.checkbox)
        lateinit var checkbox: CheckBox

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Sets the text and tick, then queues a Coil load of the pairing's url into the image
         * view.
         */
        fun bindData(item: FoodPairings, isChecked: Boolean) {
            title.text = item.detailled
            checkbox.isChecked = isChecked
            val url = item.url
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest
                    .Builder(imageView.context)
                    .data(url)
                    .target(imageView)
                    .build()
            )
        }
    }
}
