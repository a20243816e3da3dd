/*
 * Button whose typeface comes from FontsRes, picked by index through its fontButton XML attribute,
 * with the GOTHAM_MEDIUM entry kept only when no attributes are obtained.
 */
package com.bravilio.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.bravilio.R
import com.bravilio.utils.FontsRes

class BraviLioTextButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatButton(context, attributeSet, defStyle) {

    init {
        val attributes = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.BraviLioTextButton
        )

        var typeface: Typeface? = ResourcesCompat.getFont(context, FontsRes.GOTHAM_MEDIUM.resId)

        if (attributes != null) {
            // The value is an index into FontsRes.values() and defaults to 0 when unset; a value
            // outside the enum's range throws.
            val fontCode = attributes.getInteger(
                R.styleable.BraviLioTextButton_fontButton, 0
            )
            typeface = ResourcesCompat.getFont(context, FontsRes.values()[fontCode].resId)
            attributes.recycle()
        }


        this.typeface = typeface
    }
}
