/*
 * A compound input field that inflates the bravilio_edittext layout, configures it from XML
 * attributes and adds it as the only child of this LinearLayout. The init block reads icon, hint,
 * input type, font and the password, location and clear-button flags, and wires the button
 * listeners. It then calls displayElements, applies the font and adds the view. Later calls look
 * up children by id inside the inflated view to show errors, read text, limit length or toggle
 * controls. setCallback must run before the location button is tapped.
 */
package com.bravilio.featureGlobal.common.ui.customview

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat

import com.bravilio.featureGlobal.R
import com.bravilio.callback.LocationCallback
import com.bravilio.featureGlobal.core.manager.PermissionsManager
import com.bravilio.featureGlobal.settings.callback.ChangePasswordCallback
import com.bravilio.featureGlobal.settings.view.ChangePasswordDialog
import com.bravilio.ui.customview.BraviLioTextButton
import com.bravilio.ui.customview.BraviLioTextView
import com.bravilio.utils.EditTextInputType
import com.bravilio.utils.FontsRes
import com.bravilio.utils.getDp

/**
 * Passes the material editTextStyle attribute as the default style to LinearLayout.
 */
class BraviLioEditText @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet, com.google.android.material.R.attr.editTextStyle) {


    private val permissionsManager = PermissionsManager(context)

    /**
     * Both are assigned only inside the styled-attribute branch of init; the methods below look
     * the children up by id instead of using these fields.
     */
    var etInput: AppCompatEditText? = null
    var clearBtn: RelativeLayout? = null
    /**
     * Defaults to TEXT and is replaced by the enum entry whose ordinal the inputType attribute
     * gives.
     */
    private var inputType = EditTextInputType.TEXT

    private var callback: LocationCallback? = null

    /**
     * 0 means "no resource"; displayElements hides the icon or skips the hint when these stay 0.
     */
    var iconId = 0
    var hintId = 0
    /**
     * Inflated with no parent, so the root's XML layout params are dropped; displayElements sets
     * MATCH_PARENT by WRAP_CONTENT explicitly.
     */
    var view: View

    /**
     * Starts false because the field begins masked, and flips after each tap on the show/hide
     * button.
     */
    private var isPasswordVisible = false
    init {
        view =
            LayoutInflater.from(context).inflate(R.layout.bravilio_edittext, null, false)
        var font = ResourcesCompat.getFont(context, FontsRes.GOTHAM_MEDIUM.resId)

        val array: TypedArray? =
            context?.obtainStyledAttributes(attributeSet, R.styleable.BraviLioEditText)
        if (array != null) {
            iconId = array.getResourceId(R.styleable.BraviLioEditText_iconId, 0)
            hintId = array.getResourceId(R.styleable.BraviLioEditText_hintId, 0)
            // The attribute integer is used as an index into values(): 0 selects the first
            // constant, and a number past the last entry throws ArrayIndexOutOfBoundsException.
            inputType =
                EditTextInputType.values()[array.getInteger(
                    R.styleable.BraviLioEditText_inputType,
                    0
                )]
            // Same ordinal lookup into FontsRes; this replaces the Gotham Medium default.
            font = ResourcesCompat.getFont(
                context,
                FontsRes.values()[array.getInteger(
                    R.styleable.BraviLioEditText_fontEditText,
                    0
                )].resId
            )
            val isPassword = array.getBoolean(R.styleable.BraviLioEditText_isPassword, false)
            val isLocation = array.getBoolean(R.styleable.BraviLioEditText_isLocation, false)
            val hasCLearBtn = array.getBoolean(R.styleable.BraviLioEditText_hasClearBtn, false)
            // Only the starting state; the text watcher below hides this button again while the
            // field is empty.
            view.findViewById<BraviLioTextButton>(R.id.hideshow_btn).visibility =
                if (isPassword) View.VISIBLE else View.GONE

            view.findViewById<AppCompatImageButton>(R.id.location_btn).visibility =
                if (isLocation) View.VISIBLE else View.GONE
            view.findViewById<RelativeLayout>(R.id.clear_btn).visibility =
                if (hasCLearBtn) View.VISIBLE else View.GONE

            etInput = view.findViewById<AppCompatEditText>(R.id.et_input)
            clearBtn = view.findViewById<RelativeLayout>(R.id.clear_btn)

            // A masked field gets HideReturnsTransformationMethod to show plain text and the label
            // "hide"; a visible one gets masking back and the label "show". The flag flips
            // afterwards, and the caret is placed at the end of the text using getString().
            view.findViewById<BraviLioTextButton>(R.id.hideshow_btn).setOnClickListener {
                if (isPasswordVisible) {
                    view.findViewById<AppCompatEditText>(R.id.et_input)
                        .transformationMethod = PasswordTransformationMethod.getInstance()
                    view.findViewById<BraviLioTextButton>(R.id.hideshow_btn)
                        .setText(context.getString(R.string.show))
                } else {
                    view.findViewById<AppCompatEditText>(R.id.et_input)
                        .transformationMethod = HideReturnsTransformationMethod.getInstance()
                    view.findViewById<BraviLioTextButton>(R.id.hideshow_btn)
                        .setText(context.getString(R.string.hide))
                }
                isPasswordVisible = !isPasswordVisible
                view.findViewById<AppCompatEditText>(R.id.et_input)
                    .setSelection(getString().length)
            }

            view.findViewById<AppCompatImageButton>(R.id.location_btn).setOnClickListener {
                // The !! throws NullPointerException if setCallback was never called.
                permissionsManager.checkLocationPermission(callback!!)
            }

            // The show/hide button is only visible for password fields that contain text
            view.findViewById<AppCompatEditText>(R.id.et_input).addTextChangedListener(object :
                TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Example: typing a first character into a password field shows the button,
                    // and deleting the last one hides it. isPassword is the value captured from
                    // the attribute.
                    if (isPassword && view.findViewById<AppCompatEditText>(R.id.et_input).text!!.isNotEmpty()) {
                        view.findViewById<BraviLioTextButton>(R.id.hideshow_btn).visibility =
                            View.VISIBLE

                    } else {
                        view.findViewById<BraviLioTextButton>(R.id.hideshow_btn).visibility =
                            View.GONE
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })

            // Empties the field, focuses it and asks the input method to show the keyboard so
            // typing can start again at once.
            view.findViewById<RelativeLayout>(R.id.clear_btn).setOnClickListener {
                Log.d("WAD", "clear input")
                // setText("") fires onTextChanged, so a password field's show/hide button is
                // hidden too.
                view.findViewById<AppCompatEditText>(R.id.et_input).setText("")
                view.findViewById<AppCompatEditText>(R.id.et_input).requestFocus()

                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(view.findViewById<AppCompatEditText>(R.id.et_input), 0)
            }


            // The TypedArray is released here and must not be read afterwards.
            array.recycle()

        }
        // Runs even when no attributes were read, using the field defaults.
        displayElements()
        // Set after the input type because the platform switches password input types to a
        // monospace typeface; applying the font last keeps the chosen font.
        view.findViewById<AppCompatEditText>(R.id.et_input).typeface = font
        addView(view)
    }

    private fun displayElements() {
        if (iconId != 0) {
            view.findViewById<AppCompatImageView>(R.id.iv_icon).setImageResource(iconId)

        } else {
            // Without an icon the text gets 50 raw pixels of left padding in place of it, and its
            // other padding is kept.
            view.findViewById<AppCompatImageView>(R.id.iv_icon).visibility = View.GONE
            view.findViewById<AppCompatEditText>(R.id.et_input).setPadding(
                50,
                view.findViewById<AppCompatEditText>(R.id.et_input).paddingTop,
                view.findViewById<AppCompatEditText>(R.id.et_input).paddingEnd,
                view.findViewById<AppCompatEditText>(R.id.et_input).paddingBottom
            )
        }
        if (hintId != 0) {
            view.findViewById<AppCompatEditText>(R.id.et_input).setHint(hintId)
        }

        // TEXT, and any entry not listed here, fall back to plain TYPE_CLASS_TEXT.
        view.findViewById<AppCompatEditText>(R.id.et_input).inputType = when (inputType) {
            EditTextInputType.NUMBER -> InputType.TYPE_CLASS_NUMBER
            EditTextInputType.PHONE -> InputType.TYPE_CLASS_PHONE
            EditTextInputType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            // This masks the text through the input type alone, whether or not the isPassword
            // attribute is set.
            EditTextInputType.PASSWORD -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            EditTextInputType.NAME -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            else -> InputType.TYPE_CLASS_TEXT
        }
        view.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

    }

    /**
     * Shows the message and swaps in the error background; clearError reverses both.
     */
    fun setError(error: String) {
        view.findViewById<BraviLioTextView>(R.id.error_textview).visibility = View.VISIBLE
        view.findViewById<BraviLioTextView>(R.id.error_textview).text = error
        view.findViewById<LinearLayout>(R.id.edittext_layout).background =
            context.getDrawable(R.drawable.bg_error_edittext)

    }

    fun clearError() {
        // INVISIBLE rather than GONE keeps the error line's space, so the layout does not jump
        // when errors come and go.
        view.findViewById<BraviLioTextView>(R.id.error_textview).visibility = View.INVISIBLE
        view.findViewById<LinearLayout>(R.id.edittext_layout).background =
            context.getDrawable(R.drawable.bg_edittext)

    }

    /**
     * Reads the inner field on each call, so it always returns the current text, or an empty
     * string for empty input.
     */
    fun getString(): String {
        return view.findViewById<AppCompatEditText>(R.id.et_input).text.toString()
    }

    fun getEditable(): AppCompatEditText {
        return view.findViewById(R.id.et_input)
    }

    fun setCallback(callback: LocationCallback) {
        this.callback = callback
    }

    /**
     * Turns the show/hide button into a "Modifier" button: the field is disabled, and the toggle
     * listener is replaced by one that opens ChangePasswordDialog with the given callback.
     */
    fun setModifyPasswordButton(context: Context, callback: ChangePasswordCallback) {
        view.findViewById<BraviLioTextButton>(R.id.hideshow_btn).visibility = View.VISIBLE
        view.findViewById<AppCompatEditText>(R.id.et_input).isEnabled = false
        view.findViewById<BraviLioTextButton>(R.id.hideshow_btn).text = "Modifier"
        view.findViewById<BraviLioTextButton>(R.id.hideshow_btn).setOnClickListener {
            ChangePasswordDialog(context, callback).show()
        }
    }

    fun setMaxLength(maxLength: Int) {
        // Replaces every existing input filter with one length filter, so any earlier filters on
        // the field are lost.
        val fArray = arrayOfNulls<InputFilter>(1)
        fArray[0] = InputFilter.LengthFilter(maxLength)
        view.findViewById<AppCompatEditText>(R.id.et_input).filters = fArray
    }

    fun setInputEnabled(isEnabled: Boolean) {
        view.findViewById<AppCompatEditText>(R.id.et_input).isEnabled = isEnabled
    }

    fun setHideShowButtonEnabled(isEnabled: Boolean) {
        view.findViewById<BraviLioTextButton>(R.id.hideshow_btn).isEnabled = isEnabled
    }

    /**
     * Width and height are converted from dp with getDp, e.g. 24 by 24 gives a 24dp square. The
     * icon is centred with a 10dp start margin and stretched with FIT_XY.
     */
    fun setSizeIcon(width: Int, height: Int) {
        val param = LinearLayout.LayoutParams(
            width.getDp(),
            height.getDp()
        )
        param.gravity = Gravity.CENTER
        param.setMarginStart(10.getDp())
        view.findViewById<AppCompatImageView>(R.id.iv_icon).layoutParams = param
        view.findViewById<AppCompatImageView>(R.id.iv_icon).scaleType = ImageView.ScaleType.FIT_XY
        view.findViewById<AppCompatImageView>(R.id.iv_icon).requestLayout()
    }

    fun showClearButton(display: Boolean) {
        // Searches this layout's children, which reach the inflated view once init has added it.
        if (display) findViewById<RelativeLayout>(R.id.clear_btn).visibility = View.VISIBLE
        else   findViewById<RelativeLayout>(R.id.clear_btn).visibility = View.GONE
    }

    /**
     * Makes the keyboard's action key a search key. Listeners that react to it are attached
     * through getEditable().
     */
    fun putImeSearch() {
        findViewById<AppCompatEditText>(R.id.et_input).imeOptions =
            EditorInfo.IME_ACTION_SEARCH
    }


}
