package com.bravilio.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.bravilio.R
import com.bravilio.utils.FontsRes

/**
 * Text view of the app's layouts: sets the font named by the `fontTextView` attribute
 * (an index into [FontsRes], Gotham Book by default).
 */
class BraviLioTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attributeSet, defStyle) {

    init {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.BraviLioTextView)
        val fontCode = attributes.getInt(R.styleable.BraviLioTextView_fontTextView, 0)
        attributes.recycle()
        typeface = ResourcesCompat.getFont(context, FontsRes.values()[fontCode].resId)
    }
}
