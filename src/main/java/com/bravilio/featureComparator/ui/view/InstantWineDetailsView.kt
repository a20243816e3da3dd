/*
 * Declares a ConstraintLayout subclass with the standard view constructors and no behaviour beyond
 * its parent's.
 */
package com.bravilio.featureComparator.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class InstantWineDetailsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleRes)
