// Stand-in for MPAndroidChart's PieChart, written from the app's calls: a View that draws the
// slices as arcs (a ring when the hole is on, with rounded ends if asked), the hole, the centre
// text, the legend and the no-data text.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** A pie or donut chart of one data set. */
class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val description = Description()
    val legend = Legend()

    /** Whether the centre is cut out, making a ring. */
    var isDrawHoleEnabled = true

    /** Hole radius in percent of the chart radius. */
    var holeRadius = 50f

    /** Radius in percent of the translucent circle around the hole (not drawn when not above the hole). */
    var transparentCircleRadius = 55f

    /** Text drawn in the centre. */
    var centerText: CharSequence = ""

    private var data: PieData? = null
    private var touchEnabled = true
    private var roundedSlices = false
    private var holeColor = Color.WHITE
    private var noDataText = "Aucune donnée"
    private val noDataPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private val slicePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private val centerPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private val oval = RectF()

    fun setData(data: PieData) {
        this.data = data
    }

    fun setNoDataText(text: String) {
        noDataText = text
    }

    fun setNoDataTextColor(color: Int) {
        noDataPaint.color = color
    }

    fun setNoDataTextTypeface(typeface: Typeface?) {
        noDataPaint.typeface = typeface
    }

    /** When off, the chart ignores touches. */
    fun setTouchEnabled(enabled: Boolean) {
        touchEnabled = enabled
    }

    /** Rounds the ends of the slices of a ring. */
    fun setDrawRoundedSlices(enabled: Boolean) {
        roundedSlices = enabled
    }

    fun setHoleColor(color: Int) {
        holeColor = color
    }

    override fun onTouchEvent(event: MotionEvent) = touchEnabled && super.onTouchEvent(event)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val set = data?.dataSet
        val total = set?.entries?.sumOf { it.value.toDouble() }?.toFloat() ?: 0f
        if (set == null || total <= 0f) {
            val y = height / 2f - (noDataPaint.descent() + noDataPaint.ascent()) / 2
            canvas.drawText(noDataText, width / 2f, y, noDataPaint)
            return
        }
        val legendHeight = if (legend.isEnabled && set.label != null) textPaint.textSize * 1.5f else 0f
        val cx = width / 2f
        val cy = (height - legendHeight) / 2f
        val radius = min(width.toFloat(), height - legendHeight) / 2f
        val holeRadiusPx = if (isDrawHoleEnabled) radius * holeRadius / 100f else 0f
        val ring = radius - holeRadiusPx
        // A ring is drawn as thick arcs on its middle circle; a pie as filled wedges.
        val arcRadius = if (isDrawHoleEnabled) radius - ring / 2 else radius
        oval.set(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius)
        slicePaint.style = if (isDrawHoleEnabled) Paint.Style.STROKE else Paint.Style.FILL
        slicePaint.strokeWidth = ring
        slicePaint.strokeCap = if (isDrawHoleEnabled && roundedSlices) Paint.Cap.ROUND else Paint.Cap.BUTT
        var angle = 270f
        set.entries.forEachIndexed { index, entry ->
            val sweep = entry.value / total * 360f
            slicePaint.color = set.colors.getOrElse(index % set.colors.size.coerceAtLeast(1)) { Color.GRAY }
            canvas.drawArc(oval, angle, sweep, !isDrawHoleEnabled, slicePaint)
            if (data?.drawValues == true) {
                val middle = Math.toRadians((angle + sweep / 2).toDouble())
                val valueRadius = radius - ring / 2
                canvas.drawText(entry.value.toString(), cx + valueRadius * cos(middle).toFloat(), cy + valueRadius * sin(middle).toFloat(), textPaint)
            }
            angle += sweep
        }
        if (isDrawHoleEnabled) {
            slicePaint.style = Paint.Style.FILL
            if (transparentCircleRadius > holeRadius) {
                slicePaint.color = holeColor
                slicePaint.alpha = 100
                canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, slicePaint)
            }
            slicePaint.color = holeColor
            canvas.drawCircle(cx, cy, holeRadiusPx, slicePaint)
        }
        if (centerText.isNotEmpty()) {
            val textWidth = (2 * (if (isDrawHoleEnabled) holeRadiusPx else radius) * 0.8f).toInt().coerceAtLeast(1)
            val layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length, centerPaint, textWidth)
                .setAlignment(Layout.Alignment.ALIGN_CENTER)
                .build()
            canvas.save()
            canvas.translate(cx - textWidth / 2f, cy - layout.height / 2f)
            layout.draw(canvas)
            canvas.restore()
        }
        if (legendHeight > 0f) {
            canvas.drawText(set.label.orEmpty(), cx, height - textPaint.textSize / 2, textPaint)
        }
    }
}
