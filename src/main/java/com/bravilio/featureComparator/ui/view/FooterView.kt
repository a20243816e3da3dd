/*
 * Inflates the footer_view layout into this LinearLayout as its children during construction. The
 * overloaded constructors let it be created from XML or from code.
 */
package com.bravilio.featureComparator.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bravilio.featureComparator.R

class FooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleRes) {

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.footer_view, this)
    }

    fun bindData() {

    }
}
