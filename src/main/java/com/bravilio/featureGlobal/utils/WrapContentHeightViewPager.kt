/*
 * Makes a ViewPager whose height matches its tallest child instead of filling the parent.
 * onMeasure measures each child with unbounded height, takes the largest result and hands it to
 * the ViewPager's own measuring as an exact height. With no children it falls back to
 * minHeightCustom, converted by dp, which the layout attribute can set and which is otherwise 240.
 */
package com.bravilio.featureGlobal.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.bravilio.featureGlobal.R
import com.bravilio.utils.dp

class WrapContentHeightViewPager: ViewPager {

    /**
     * Used only when the pager has no children.
     */
    var minHeightCustom = 240

    /**
     * A null context throws NullPointerException here.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.WrapContentHeightViewPager
            )
            minHeightCustom = ta.getInt(R.styleable.WrapContentHeightViewPager_minHeightCustom, 240)
            ta.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0

        if (childCount == 0) {
            height = minHeightCustom.dp
        } else {
            for (i in 0 until this.childCount) {
                val child = this.getChildAt(i)
                // An UNSPECIFIED height lets each child report its full content height, while the
                // width spec is passed through unchanged.
                child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                val h = child.measuredHeight
                if (h > height) {
                    height = h
                }
            }
        }

        // EXACTLY makes the pager take the computed height instead of whatever the parent offers.
        val heightMeasureSpecCustom = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)

        super.onMeasure(widthMeasureSpec, heightMeasureSpecCustom)
    }
}
