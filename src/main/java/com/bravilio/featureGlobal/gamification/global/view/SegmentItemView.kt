/*
 * A LinearLayout subclass with no behaviour of its own. @JvmOverloads provides the standard view
 * constructors.
 */
package com.bravilio.featureGlobal.gamification.global.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SegmentItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attributeSet, defStyleAttr
)
