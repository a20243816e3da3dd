/*
 * Animated wave drawn as a filled shape clipped to an oval. Each onDraw traces a damped sine curve
 * across the width, closes it along the bottom and fills it. It then advances the phase and calls
 * invalidate, so the view keeps redrawing itself.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

class WaveView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
    defRes: Int = 0
) : View(context, attributeSet, defStyle, defRes) {

    private var phase = 0f
    /**
     * Added to phase on every frame while isPlaying is true, shifting the wave by 0.05 radians per
     * draw.
     */
    private var phaseShift = -0.05f
    @Volatile
    private var isPlaying = AtomicBoolean(true)
    private var paint: Paint = Paint()
    private var path: Path? = null
    @ColorInt
    private var bgColor: Int = 0

    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true

        path = Path()

        // The oval outline together with clipToOutline crops the filled shape to an ellipse
        // matching the view bounds.
        outlineProvider = OvalOutlineProvider()
        clipToOutline = true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(bgColor)
        val period = width.toFloat()
        val lineThickness = 3.0f
        val startY = 0.5f * height
        val amplitude = 3.0f

        val halfWidth = period / 2
        val vtranslate = 2.25f

        // Parabola equal to 1 at the center and 0 at both edges, damping the wave towards the sides
        val funcA = 1 / halfWidth

        paint.strokeWidth = lineThickness
        path!!.reset()

        var i = 0f
        while (i < period + 1) {
            val x = i
            // With width 200, funcA is 0.01, so at x = 50 the factor is 1 - 0.25 = 0.75 and the
            // peak offset is 0.75 * 3 * 2.25, about 5.06 px.
            val quadFactor = (-(funcA.toDouble() * (x - halfWidth)).pow(2) + 1).toFloat()
            // x / period * PI runs from 0 to PI across the width, so the view shows half a sine
            // period.
            val y = quadFactor * amplitude * vtranslate * sin(x / period * PI + phase) + startY

            if (i == 0f) {
                path!!.moveTo(x, y.toFloat())
            } else {
                path!!.lineTo(x, y.toFloat())
            }
            i++
        }

        // Drops to the bottom at the last x reached, then returns to the left edge, so the fill
        // covers everything below the curve.
        path!!.lineTo(i, height.toFloat())

        path!!.lineTo(0f, height.toFloat())

        path!!.close()

        paint.color = Color.parseColor("#6D004D")
        if (path != null && paint != null) {
            canvas.drawPath(path!!, paint!!)
        }

        if (isPlaying.get()) {
            phase += phaseShift
        }

        invalidate()
    }

    inner class OvalOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setOval(0, 0, view.width, view.height)
        }
    }
}
