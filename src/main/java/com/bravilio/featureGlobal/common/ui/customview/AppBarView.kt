/*
 * Toolbar that inflates its own layout holding a logo, a navigation icon, a button label, a title
 * and a cellar count text, set up first from XML attributes and then by setter calls. The init
 * block finds the child views, reads the styleable attributes into the public fields, applies them
 * once through displayElements, and then adds the inflated layout as a child. Later changes go
 * through the setters. These switch views between VISIBLE and INVISIBLE rather than GONE, so
 * hidden elements keep their space.
 */
package com.bravilio.featureGlobal.common.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import coil.load
import com.bravilio.featureGlobal.R
import com.bravilio.ui.customview.BraviLioTextView

class AppBarView(context: Context, attrs: AttributeSet?, defStyleRes: Int) : Toolbar(context, attrs, defStyleRes) {

    /**
     * These fields are read from XML in init and applied once. Assigning them later does not
     * update the views, so the setters must be used instead. Zero or false means not set.
     */
    var iconId: Int = 0
    var iconColor: Int = 0
    var buttonLabel: Int = 0
    var isLogoVisible: Boolean = false

    lateinit var wadLogo: AppCompatImageView

    lateinit var iconView: AppCompatImageView

    lateinit var buttonLabelView: BraviLioTextView

    lateinit var appbarTitle: BraviLioTextView

    lateinit var cellarCount: BraviLioTextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Inflated without a parent so it can be added as this toolbar's child at the end of init.
        val rootView = LayoutInflater.from(context).inflate(R.layout.appbar_view, null, false)
        wadLogo = rootView.findViewById(R.id.wad_logo)
        iconView = rootView.findViewById(R.id.icon_view)
        buttonLabelView = rootView.findViewById(R.id.button_label)
        appbarTitle = rootView.findViewById(R.id.appbar_title)
        cellarCount = rootView.findViewById(R.id.cellar_bottle_count)

        context.obtainStyledAttributes(
            attrs,
            R.styleable.AppBarView
        )?.apply {
            buttonLabel = getResourceId(
                R.styleable.AppBarView_buttonLabel,
                0
            )
            iconId = getResourceId(
                R.styleable.AppBarView_navIconId,
                0
            )
            iconColor = getResourceId(
                R.styleable.AppBarView_navIconColor,
                0
            )
            isLogoVisible = getBoolean(
                R.styleable.AppBarView_isLogoVisible,
                false
            )
            // Returns the typed array to its pool, so no reads may follow this call.
            recycle()
        }

        // Must run after the attributes are read; otherwise every element would be treated as
        // unset and hidden.
        displayElements()
        addView(rootView)
    }

    private fun displayElements() {
        if (buttonLabel != 0) {
            buttonLabelView.text = context.getString(buttonLabel)
        } else {
            buttonLabelView.visibility = View.INVISIBLE
        }

        wadLogo.setVisibility(if (isLogoVisible) View.VISIBLE else View.INVISIBLE)

        if (iconId != 0) {
            iconView.setImageResource(iconId)
        } else {
            iconView.visibility = View.INVISIBLE
        }
        if (iconColor != 0) {
            // iconColor is a colour resource id and is resolved to a colour before tinting. With
            // 0, the icon keeps its own colours.
            iconView.setColorFilter(ContextCompat.getColor(context, iconColor))
        }
    }

    // Clicks on the bar are delegated to the button label.
    override fun setOnClickListener(l: OnClickListener?) {
        buttonLabelView.setOnClickListener(l)
    }

    fun setIconImage(iconId: Int) {
        iconView.visibility = View.VISIBLE
        iconView.setImageResource(iconId)
    }

    fun setButtonLabel(buttonLabel: String) {
        buttonLabelView.visibility = View.VISIBLE
        buttonLabelView.text = buttonLabel
    }

    fun setLogoVisibility(isVisible: Boolean) {
        // Loads the logo image on every call, even when the call hides the logo.
        wadLogo.load(com.bravilio.R.drawable.ic_horizontal_logo_app)
        wadLogo.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    fun clearLabel() {
        buttonLabelView.visibility = View.INVISIBLE
        // Also drops the click listener, so after setButtonLabel a listener must be set again
        // through setOnClickListener.
        buttonLabelView.setOnClickListener(null)
    }

    fun clearNavIcon() {
        iconView.visibility = View.INVISIBLE
    }

    fun showNavIcon() {
        iconView.visibility = View.VISIBLE
    }

    fun setOnIconClickListener(onClickListener: OnClickListener?) {
        iconView.setOnClickListener(onClickListener)
    }

    fun setTitle(title: String) {
        appbarTitle.text = title
    }

    fun clearTitle() {
        appbarTitle.text = ""
    }

    fun setCellarCountTitle(title: String) {
        cellarCount.text = title
    }

    fun clearCellarCountTitle() {
        cellarCount.text = ""
    }

}
