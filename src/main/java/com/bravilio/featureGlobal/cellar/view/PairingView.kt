/*
 * Card with an icon and a label that switches between a highlighted look and a plain white look
 * through state. All constructors chain to the three-argument one. That constructor inflates the
 * layout, binds the views, fills the title and icon from optional XML attributes and paints the
 * current state.
 */
package com.bravilio.featureGlobal.cellar.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import coil.load

import com.google.android.material.card.MaterialCardView
import com.bravilio.featureGlobal.R
import com.bravilio.utils.color
import com.bravilio.utils.setTint

class PairingView: LinearLayout {
    /**
     * The setter repaints the views before it stores the field.
     */
    var state: Boolean = false
        set(value) {
            applyState(value)
            field = value
        }

    private fun applyState(state: Boolean) {
        if (state) {
            textView.setTextColor(context.color(R.color.color_primary))
            imageView.setTint(context.color(R.color.color_primary))
            rootView.setCardBackgroundColor(context.color(R.color.prim))
        } else {
            textView.setTextColor(context.color(R.color.pickled_bluewood))
            imageView.setTint(context.color(R.color.pickled_bluewood))

            rootView.setCardBackgroundColor(Color.WHITE)
        }
    }

    @BindView(R.id.image_view)
    lateinit var imageView: ImageView

    @BindView(R.id.root_view)
    lateinit var rootView: MaterialCardView

    @BindView(R.id.text)
    lateinit var textView: TextView

    constructor (context: Context) : this(context, null)
    constructor (context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = View.inflate(this.context, R.layout.pairing_view, this)
        ButterKnife.bind(this, view)

        // attrs is null when the view is built from code, so no title or image is set in that
        // case.
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, com.bravilio.R.styleable.PairingView)
            // Styleable indices: 1 = title, 0 = image
            val title = typedArray.getString(1)
            val image = typedArray.getDrawable(0)

            title?.let {
                textView.text = it
            }

            image?.let {
                imageView.load(it)
            }

            // Returns the TypedArray to the framework; it must not be read after this call.
            typedArray.recycle()

        }

        // The false initializer writes the backing field without running the setter, so the plain
        // colors are applied here explicitly.
        applyState(state)
    }

}
