// Stand-in for zerobranch SwipeLayout, written from the app's calls: a horizontal swipe to the
// left slides the first child (drawn on top) and reveals the second child (placed at the end).
package com.zerobranch.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/** A row whose first child can be swiped left to reveal the second one. */
class SwipeLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** Told when the row opens or closes; this stand-in has no continuous swipe. */
    interface SwipeActionsListener {
        fun onOpen(direction: Int, isContinuous: Boolean)
        fun onClose()
    }

    companion object {
        /** The direction that swipes left; any other direction turns swiping off. */
        const val LEFT = 1
    }

    private var direction = LEFT
    private var swipeEnabled = true
    private var listener: SwipeActionsListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startTranslation = 0f
    private var dragging = false
    private var opened = false

    init {
        isChildrenDrawingOrderEnabled = true
    }

    /** The first child is drawn, and touched, on top. */
    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int) = childCount - 1 - drawingPosition

    private val surface: View
        get() = getChildAt(0)

    private val revealWidth: Float
        get() = getChildAt(1)?.width?.toFloat() ?: 0f

    /** Sets the swipe direction ([LEFT], or another value for none); closes the row if it can no longer swipe. */
    fun setCurrentDirection(direction: Int) {
        this.direction = direction
        if (!canSwipe()) close()
    }

    /** Turns swiping on or off; closes the row when off. */
    fun setEnabledSwipe(enabled: Boolean) {
        swipeEnabled = enabled
        if (!canSwipe()) close()
    }

    fun setOnActionsListener(listener: SwipeActionsListener?) {
        this.listener = listener
    }

    private fun canSwipe() = swipeEnabled && direction == LEFT && childCount > 1

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (!canSwipe()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> start(event)
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (abs(dx) > touchSlop && abs(dx) > abs(event.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!canSwipe()) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> start(event)
            MotionEvent.ACTION_MOVE -> surface.translationX = (startTranslation + event.x - downX).coerceIn(-revealWidth, 0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (surface.translationX < -revealWidth / 2) open() else close()
            }
        }
        return true
    }

    private fun start(event: MotionEvent) {
        downX = event.x
        downY = event.y
        startTranslation = surface.translationX
        dragging = false
    }

    /** Slides the first child away to show the second one. */
    fun open() {
        if (childCount < 2) return
        surface.animate().translationX(-revealWidth).setDuration(200).start()
        if (!opened) {
            opened = true
            listener?.onOpen(direction, false)
        }
    }

    /** Slides the first child back. */
    fun close() {
        if (childCount == 0) return
        surface.animate().translationX(0f).setDuration(200).start()
        if (opened) {
            opened = false
            listener?.onClose()
        }
    }
}
