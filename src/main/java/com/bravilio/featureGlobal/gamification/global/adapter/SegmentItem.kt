/*
 * Holds one segment of a segmented bar, sized to the width the adapter passes and tinted solid
 * white when active or with the white_16pc colour when not.
 */
package com.bravilio.featureGlobal.gamification.global.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.gamification.Segment
import com.bravilio.featureGlobal.databinding.SegmentItemViewBinding

class SegmentItem(private val context: Context, val binding: SegmentItemViewBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(w: Int, segment: Segment) {
        // The width set here replaces whatever the layout gave the item. The params are assigned
        // back so the view takes the new size.
        val p = itemView.layoutParams
        p.width = w
        itemView.layoutParams = p

        if(segment.active) this.bindActivated() else this.bindDisabled()
    }

    private fun bindActivated() {
        binding.segmentCard.background.setTint(context.getColor(R.color.white))
    }

    private fun bindDisabled() {
        binding.segmentCard.background.setTint(context.getColor(R.color.white_16pc))
    }

}
