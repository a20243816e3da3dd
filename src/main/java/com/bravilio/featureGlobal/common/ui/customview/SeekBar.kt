package com.bravilio.featureGlobal.common.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.bravilio.featureGlobal.R
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Circular seek bar: an arc from `startAngle` over `sweepAngle` degrees (0° at the top, clockwise)
 * whose filled part shows the progress out of `max`; touching or dragging along it sets the value.
 */
class SeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Told when the value changes and when a drag starts and ends. */
    interface OnSeekBarChangeListener {
        fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: SeekBar?)
        fun onStopTrackingTouch(seekBar: SeekBar?)
    }

    private var listener: OnSeekBarChangeListener? = null
    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val arcRect = RectF()
    private var thumb: Drawable? = null
    private var max = 100
    private var progress = 0
    private var startAngle = 0
    private var sweepAngle = 360

    /** Number of steps around the arc (the maximum value). */
    val distinctValues: Int get() = max

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SeekBar, defStyleAttr, 0)
        val density = resources.displayMetrics.density
        arcPaint.color = a.getColor(R.styleable.SeekBar_arcColor, Color.LTGRAY)
        arcPaint.strokeWidth = a.getDimension(R.styleable.SeekBar_arcWidth, 2 * density)
        progressPaint.color = a.getColor(R.styleable.SeekBar_progressColor, Color.DKGRAY)
        progressPaint.strokeWidth = a.getDimension(R.styleable.SeekBar_progressWidth, 4 * density)
        if (a.getBoolean(R.styleable.SeekBar_roundEdges, false)) {
            arcPaint.strokeCap = Paint.Cap.ROUND
            progressPaint.strokeCap = Paint.Cap.ROUND
        }
        max = a.getInt(R.styleable.SeekBar_max, max)
        progress = a.getInt(R.styleable.SeekBar_progress, progress).coerceIn(0, max)
        startAngle = a.getInt(R.styleable.SeekBar_startAngle, startAngle)
        sweepAngle = a.getInt(R.styleable.SeekBar_sweepAngle, sweepAngle)
        thumb = a.getDrawable(R.styleable.SeekBar_thumb)
        isEnabled = a.getBoolean(R.styleable.SeekBar_enabled, true)
        a.recycle()
    }

    /** Sets the listener told of value changes and drags. */
    fun setOnSeekBarChangeListener(l: OnSeekBarChangeListener?) {
        listener = l
    }

    /** Moves the arc to [value] (kept within 0..max) and tells the listener. */
    fun updateProgress(value: Int, fromUser: Boolean) {
        progress = value.coerceIn(0, max)
        listener?.onProgressChanged(this, progress, fromUser)
        invalidate()
    }

    /** Square: as tall as it is wide. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec))
    }

    /** Draws the arc, its filled part and the thumb at the progress end. */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = maxOf(progressPaint.strokeWidth, (thumb?.intrinsicWidth ?: 0).toFloat()) / 2
        val size = min(width, height) - 2 * inset
        val left = (width - size) / 2
        val top = (height - size) / 2
        arcRect.set(left, top, left + size, top + size)
        // Canvas angles start at 3 o'clock; this view's start at 12 o'clock.
        val start = startAngle - 90f
        val swept = if (max == 0) 0f else sweepAngle * progress.toFloat() / max
        canvas.drawArc(arcRect, start, sweepAngle.toFloat(), false, arcPaint)
        canvas.drawArc(arcRect, start, swept, false, progressPaint)
        thumb?.let { t ->
            val rad = Math.toRadians((start + swept).toDouble())
            val cx = (arcRect.centerX() + size / 2 * cos(rad)).toInt()
            val cy = (arcRect.centerY() + size / 2 * sin(rad)).toInt()
            t.setBounds(cx - t.intrinsicWidth / 2, cy - t.intrinsicHeight / 2, cx + t.intrinsicWidth / 2, cy + t.intrinsicHeight / 2)
            t.draw(canvas)
        }
    }

    /** Turns a touch into the value at its angle around the centre. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                updateFromTouch(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> updateFromTouch(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onStopTrackingTouch(this)
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    private fun updateFromTouch(x: Float, y: Float) {
        val fromTop = Math.toDegrees(atan2((x - width / 2f).toDouble(), (height / 2f - y).toDouble()))
        val angle = ((fromTop - startAngle) % 360 + 360) % 360
        if (angle > sweepAngle) return
        updateProgress((angle / sweepAngle * max).toInt(), true)
    }
}
