/*
 * A text span that sets an absolute size through AbsoluteSizeSpan, then optionally overrides
 * typeface, color and underline on the paint. The same overrides run for drawing and for
 * measuring, so the laid-out width matches the glyphs drawn.
 */
package com.bravilio.ui.customview

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan

class CustomTypefaceSpan(size : Int, dip : Boolean = false, val color : Int? = null, val font : Typeface?,
                         val underline : Boolean = false) : AbsoluteSizeSpan (size,dip) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        updateTypeface(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        super.updateMeasureState(paint)
        updateTypeface(paint)
    }

    /**
     * A null font or color leaves the paint's current value, and underline false does not clear
     * underlining set elsewhere.
     */
    private fun updateTypeface(paint: Paint) {
        font?.let {
            paint.typeface = it
        }
        color?.let {
            paint.color = it
        }
        if(underline) paint.isUnderlineText = true
    }
}
