/*
 * A tappable form field that shows either a hint or a chosen shop name and runs a caller-supplied
 * action when tapped. The bind and setter methods return the view so calls can be chained.
 * checkValidation toggles an error message and an error background depending on whether a value is
 * present. The message shown comes from setValidationConditions, so that call must come before
 * validation for text to appear.
 */
package com.bravilio.featureGlobal.common.ui.form.field

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.databinding.FieldOpenScreenBinding
import com.bravilio.utils.FontsRes

class FieldOpenScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private lateinit var binding: FieldOpenScreenBinding

    private var emptyMessage: String? = null

    init {
        binding = FieldOpenScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null shop shows the hint in the regular book font, and any other value shows in bold
     * medium. Each call replaces the previous click listener.
     */
    fun bind(shop: String? = null, action: () -> Unit): FieldOpenScreen {
        Log.d("WAD", "bind shop : $shop")
        if (shop == null) {
            defaultText()
        } else {
            updateText(shop)
        }
        setOnClickListener {
            action()
        }
        return this
    }

    fun setValidationConditions(emptyMessage: String? = null): FieldOpenScreen {
        this.emptyMessage = emptyMessage
        return this
    }

    fun defaultText(): FieldOpenScreen {
        binding.label.setTypeface(ResourcesCompat.getFont(context, FontsRes.GOTHAM_BOOK.resId), Typeface.NORMAL)
        binding.label.text = ContextCompat.getString(context, R.string.shop_hint)
        return this
    }

    fun updateText(nameShop: String): FieldOpenScreen {
        binding.label.setTypeface(ResourcesCompat.getFont(context, FontsRes.GOTHAM_MEDIUM.resId), Typeface.BOLD)
        binding.label.text = nameShop
        return this
    }

    /**
     * The result starts as true, and any earlier error is cleared first. A null obj returns false
     * and shows the error, so null gives false and "x" gives true.
     */
    fun checkValidation(obj: Any?): Boolean? = true.apply {
        clearError()
        if (obj == null) {
            this@FieldOpenScreen.setError()
            return false
        }
    }

    fun setError() {
        binding.errorTextview.visibility = View.VISIBLE
        binding.errorTextview.text = emptyMessage
        binding.edittextLayout.background = context.getDrawable(R.drawable.background_error_field_et)
    }

    fun clearError() {
        // GONE hides the message without leaving empty space in the layout.
        binding.errorTextview.visibility = View.GONE
        binding.edittextLayout.background = context.getDrawable(R.drawable.f_edittext)
    }
}
