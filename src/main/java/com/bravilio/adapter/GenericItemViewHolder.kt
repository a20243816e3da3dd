/*
 * Fills one row's text view from an (Int, GenericItem) pair: the item's name becomes the label,
 * and the Int sets alignment and colour.
 */
package com.bravilio.adapter

import android.view.Gravity

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bravilio.R
import com.bravilio.databinding.GenericItemViewBinding
import com.bravilio.models.GenericItem
import com.bravilio.models.scan.productSummary.vintage.Millesime

class GenericItemViewHolder<T:GenericItem>(val binding: GenericItemViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(value: Pair<Int, T>) {
        val item = value.second
        // A Millesime whose name is "0" is shown with the fixed label "Non-millésime"; every other
        // item shows its name unchanged.
        if(item is Millesime && item.name.equals("0"))
            binding.itemTextView.text = "Non-millésime"
        else
            binding.itemTextView.text = item.name

        // Both branches set gravity and colour, so a recycled row never keeps its previous look. A
        // first value of -1 gives centred text in the primary colour, and any other value gives
        // start-aligned text.
        if (value.first != -1) {
            binding.itemTextView.gravity = Gravity.START
            binding.itemTextView.setTextColor(ContextCompat.getColor(binding.itemTextView.context, R.color.pickled_bluewood))
        }
        else
        {
            binding.itemTextView.gravity = Gravity.CENTER
            binding.itemTextView.setTextColor(ContextCompat.getColor(binding.itemTextView.context, R.color.color_primary_deprecated))
        }
    }
}
