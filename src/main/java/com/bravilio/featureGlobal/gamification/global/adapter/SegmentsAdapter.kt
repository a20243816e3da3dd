/*
 * Lists segments in a RecyclerView, giving each one the same widthItem and letting the holder tint
 * it by its active flag. New data arrives through setData, which redraws the whole list.
 */
package com.bravilio.featureGlobal.gamification.global.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.common.models.gamification.Segment
import com.bravilio.featureGlobal.databinding.SegmentItemViewBinding

/**
 * widthItem is in pixels, since it goes straight into the item's layout width.
 */
class SegmentsAdapter(val widthItem: Int) : RecyclerView.Adapter<SegmentItem>()  {

    var elements: List<Segment> = ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SegmentItem {
        return SegmentItem(
            parent.context,
            SegmentItemViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: SegmentItem, position: Int) {
        val element = elements[position]
            holder.bind(widthItem, element)
    }

    override fun getItemCount(): Int {
        return elements.size
    }

    /**
     * A null list keeps the current segments, yet every row is still rebound.
     */
    fun setData(list: List<Segment>?) {
        if (list != null)
            elements = list
        notifyDataSetChanged()
    }
}
