/*
 * Shows a list of (Int, item) pairs in a RecyclerView, one GenericItemViewBinding row per pair,
 * each drawn by a GenericItemViewHolder. The items list is shared with the caller, and clear
 * empties it in place and redraws every row.
 */
package com.bravilio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravilio.callback.GenericItemCallback
import com.bravilio.databinding.GenericItemViewBinding
import com.bravilio.models.GenericItem

class GenericItemAdapter<T: GenericItem>(val listener: GenericItemCallback<T>?, var items: ArrayList<Pair<Int, T>>) : RecyclerView.Adapter<GenericItemViewHolder<T>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericItemViewHolder<T> {
        val binding = GenericItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        return GenericItemViewHolder(binding)
    }

    fun clear(){
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GenericItemViewHolder<T>, position: Int) {
        holder.bind(items[position])
        // When tapped, the handler reads both halves of the pair at the bound position and passes
        // them to the listener; with a null listener a tap does nothing.
        holder.itemView.setOnClickListener {
            listener?.onValueSelected(items[position].first, items[position].second)
        }
    }
}
