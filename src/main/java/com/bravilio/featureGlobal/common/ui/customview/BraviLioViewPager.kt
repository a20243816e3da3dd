package com.bravilio.featureGlobal.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * Custom ViewPager used to allow page swiping or to prevent it
 *
 * @see .setPagingEnabled
 */
class BraviLioViewPager : ViewPager {

    // To know if paging is allowed or not
    /**
     * Returns true if paging is enabled, false otherwise
     */
    // True by default
    var isPagingEnabled = true
        /**
         * Can only be changed through setPagingEnabled.
         */
        private set

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    /**
     * When paging is disabled, touches are not consumed, so swipes never turn pages.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return this.isPagingEnabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Also refuses to intercept, so child views keep receiving touches while paging is
        // disabled.
        return this.isPagingEnabled && super.onInterceptTouchEvent(event)
    }

    /**
     * PagingEnabled setter
     *
     * @param enabled false will prevent swiping
     */
    fun setPagingEnabled(enabled: Boolean) {
        this.isPagingEnabled = enabled
    }
}
