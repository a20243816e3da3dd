/*
 * Draws a card-style filter chip inflated into this LinearLayout and switches its colors to match
 * the boolean state. Setting state applies the look first and then stores the value. init applies
 * the default false look once the views are bound.
 */
package com.bravilio.featureGlobal.tastings.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.card.MaterialCardView
import com.bravilio.featureGlobal.R
import com.bravilio.utils.color
import com.bravilio.utils.setTint

class FilterView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.root_view)
    lateinit var rootView: MaterialCardView

    @BindView(ru.nikartm.support.R.id.text)
    lateinit var textView: TextView

    var state: Boolean = false
        set(value) {
            // Colors are applied on every assignment, even when the value is unchanged.
            applyState(value)
            field = value
        }

    init {

        ButterKnife.bind(this, View.inflate(context, R.layout.filter_view, this))
        applyState(state)
    }

    private fun applyState(value: Boolean) {
        if (value) {
            textView.setTextColor(context.color(R.color.color_primary))
            rootView.setCardBackgroundColor(context.color(R.color.prim))
        } else {
            textView.setTextColor(context.color(R.color.pickled_bluewood))
            rootView.setCardBackgroundColor(Color.WHITE)
            // Only this branch tints the heart icon. After init the heart therefore keeps the
            // primary tint when state turns true.
            findViewById<ImageView>(R.id.heart).setTint(context.color(R.color.color_primary))
        }
    }


}
