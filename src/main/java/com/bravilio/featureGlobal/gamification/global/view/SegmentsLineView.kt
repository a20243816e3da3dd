/*
 * Draws a row of progress segments that fill from the left. Call bind first: it sizes each
 * segment, creates the adapter and shows step 0. After that, setStep rebuilds the segment list;
 * calling it before bind throws, because adapter is lateinit.
 */
package com.bravilio.featureGlobal.gamification.global.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bravilio.featureGlobal.common.models.gamification.Segment
import com.bravilio.featureGlobal.databinding.SegmentsLineViewBinding
import com.bravilio.featureGlobal.gamification.global.adapter.SegmentsAdapter

class SegmentsLineView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attributeSet,
    defStyleAttr
) {
    private lateinit var binding: SegmentsLineViewBinding

    init {
        binding = SegmentsLineViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private var totalSegments = 1
    lateinit var adapter: SegmentsAdapter

    fun bind(count: Int) {
        // The parent must be a View when bind runs, or these casts throw.
        val paddingStart = (this.parent as View).paddingStart
        val paddingEnd = (this.parent as View).paddingEnd

        val widthParent: Int = resources.displayMetrics.widthPixels
        val marginH = paddingStart + paddingEnd

        totalSegments = count
        // Each segment gets an equal share of the screen width minus the parent's horizontal padding
        val size = (widthParent - marginH) / count
        // For example, a 1080 px screen, 24 px padding on each side and count 4 give (1080 - 48) /
        // 4 = 258 px per segment. A count of 0 throws ArithmeticException.
        adapter = SegmentsAdapter(size)
        binding.lineList.adapter = adapter
        adapter.setData(makeSegments(0))
    }

    private fun makeSegments(current: Int): List<Segment> {
        val list = ArrayList<Segment>()
        for (i in 0 until totalSegments) {
            // Segments up to and including current are flagged. With 4 segments and current 2, the
            // flags are true, true, true, false. A negative value flags none.
            list.add(Segment(i, i <= current))
        }
        return list
    }

    fun setStep(step: Int) {
        adapter.setData(makeSegments(step))
    }
}
