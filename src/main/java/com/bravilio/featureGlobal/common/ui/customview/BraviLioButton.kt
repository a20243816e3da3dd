/*
 * Renders a button from child views it finds by id (icon, label, clickable card and the layout
 * around the card), so those views must already be among its descendants before either bind method
 * runs. Each bind method fills the label and icon and attaches the click action. The secondary
 * style draws a coloured outline; the primary style fills the card with a colour and makes the
 * label white.
 */
package com.bravilio.featureGlobal.common.ui.customview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.bravilio.featureGlobal.R
import com.bravilio.utils.CustomCornerRadius
import com.bravilio.utils.dp

class BraviLioButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleRes) {
    /**
     * Colours are resource ids resolved through ContextCompat, not ARGB values. The click listener
     * sits on the card, so taps on the card run the action.
     */
    fun bindSecondary(icon: Int? = null, text: String, borderColor: Int, action: () -> Unit) {
        border(borderColor)
        // A null icon leaves the icon view's visibility untouched, unlike bindPrimary, which hides
        // it and re-centres the label.
        icon?.let {
            findViewById<ImageView>(R.id.icon_button).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.icon_button).setImageResource(it)
        }
        findViewById<TextView>(R.id.text_button).text = text
        findViewById<MaterialCardView>(R.id.card_button).setOnClickListener { action.invoke() }
    }

    /**
     * Both colour arguments are resource ids. The label colour is always set to white, so the
     * background colour must contrast with white.
     */
    fun bindPrimary(icon: Int? = null, text: String, backgroundColor: Int, action: () -> Unit) {
        icon?.let {
            findViewById<ImageView>(R.id.icon_button).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.icon_button).setImageResource(it)
        } ?: run {
            findViewById<ImageView>(R.id.icon_button).visibility = View.GONE
            centerText()
        }
        findViewById<TextView>(R.id.text_button).text = text
        findViewById<MaterialCardView>(R.id.card_button).setOnClickListener { action.invoke() }
        findViewById<MaterialCardView>(R.id.card_button).apply {
            setCardBackgroundColor(ContextCompat.getColor(context, backgroundColor))
        }
        findViewById<TextView>(R.id.text_button).setTextColor(
            ContextCompat.getColor(context, R.color.white)
        )
    }


    /**
     * Draws the outline as two stacked rounded shapes: the outer layout filled with the border
     * colour, and the card on top filled white with a slightly smaller corner value. The card's
     * layout params are cast to LinearLayout.LayoutParams, which throws unless the card's parent
     * is a LinearLayout.
     */
    private fun border(borderColor: Int) {
        val params = findViewById<MaterialCardView>(R.id.card_button)
            .layoutParams as LinearLayout.LayoutParams
        // The 1dp inset on every side leaves a strip of the outer fill visible, which shows as the
        // border line.
        params.setMargins(1.dp, 1.dp, 1.dp, 1.dp)
        val borderColorInt = ContextCompat.getColor(context, borderColor)
        findViewById<MaterialCardView>(R.id.card_button).layoutParams = params
        findViewById<LinearLayout>(R.id.card_linear).background =
            CustomCornerRadius.customCorner(CustomCornerRadius.CornerType.ALL, 30f, context = context)
                .apply {
                    fillColor = ColorStateList.valueOf(borderColorInt)
                }
        findViewById<LinearLayout>(R.id.card_linear).invalidate()
        findViewById<MaterialCardView>(R.id.card_button).background =
            CustomCornerRadius.customCorner(CustomCornerRadius.CornerType.ALL, 27f, context = context)
                .apply {
                    fillColor = ColorStateList.valueOf(
                        resources.getColor(R.color.white)
                    )
                }
        findViewById<MaterialCardView>(R.id.card_button).invalidate()
    }

    /**
     * Pinning both the start and end of the label to the parent with zero margin centres it
     * horizontally. The constraints are cloned first so that other existing constraints are kept
     * when applyTo rewrites the layout.
     */
    private fun centerText() {
        val layout = findViewById<ConstraintLayout>(R.id.constraint_button)
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)

        constraintSet.connect(
            R.id.text_button,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
            0
        )
        constraintSet.connect(
            R.id.text_button,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            0
        )

        constraintSet.applyTo(layout)
    }
}
