/*
 * A NestedScrollView whose scrolling can be switched off at run time. While it is disabled, both
 * touch handlers return false, so the view neither intercepts nor consumes touches. Scrolling is
 * enabled by default.
 */
package com.bravilio.featureComparator.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class LockableNestedScrollView : NestedScrollView {

    private var scrollable = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (scrollable) {
            return super.onTouchEvent(ev)
        }
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (scrollable) {
            return super.onInterceptTouchEvent(ev)
        }
        return false
    }

    /**
     * The change applies from the next touch event. Programmatic scrolls are not affected.
     */
    fun setScrollingEnabled(enabled: Boolean) {
        scrollable = enabled
    }
}
