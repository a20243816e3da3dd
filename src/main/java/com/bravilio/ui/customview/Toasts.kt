package com.bravilio.ui.customview

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bravilio.R

/**
 * Builds custom toasts from a layout with an icon and a message, tinting the layout background
 * and, if asked, the icon. The default text and tint colours live in mutable fields. set replaces
 * them for every later call. The returned Toast is not shown; the caller must call show() on it.
 */
object Toasts {
    private var TEXT_COLOR = Color.WHITE
    private var COLOR = Color.parseColor("#80606060")

    /**
     * The parameters default to the current values, so calling set() with no arguments changes
     * nothing.
     */
    fun set(textColor: Int = TEXT_COLOR, defaultColor: Int = COLOR){
        TEXT_COLOR = textColor
        COLOR = defaultColor
    }

    /**
     * The default arguments read the fields at call time, so they reflect the latest set(). A null
     * tintColor also falls back to COLOR.
     */
    fun makeToast(context: Context, message: CharSequence, icon: Int? = null, textColor: Int = TEXT_COLOR, tintColor:Int? = COLOR, colorIcon:Boolean = false, duration: Int): Toast {
        val toast = Toast(context)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.toast_layout, null)

        val iconView = layout.findViewById<ImageView>(R.id.toasts_icon)
        val textView = layout.findViewById<TextView>(R.id.toasts_text)

        textView.text = message
        textView.setTextColor(textColor)
        // SRC_IN keeps the drawable's shape and alpha but replaces its colours with the tint.
        layout.background.setColorFilter(tintColor ?: COLOR, PorterDuff.Mode.SRC_IN)

        // Without an icon, the icon view keeps the visibility given in the layout.
        icon?.let {
            iconView.setImageResource(it)
            iconView.visibility = View.VISIBLE

            if (colorIcon) {
                iconView.drawable.setColorFilter(tintColor ?: COLOR, PorterDuff.Mode.SRC_IN)
            }
        }

        toast.view = layout
        toast.duration = duration
        return toast
    }
}
