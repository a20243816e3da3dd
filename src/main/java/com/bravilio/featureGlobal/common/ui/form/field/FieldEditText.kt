/*
 * Builds a form input row from an inflated layout: an EditText plus an error line, an OK/NOK
 * validator icon, a password-strength checklist and clear, show/hide and location buttons. Callers
 * chain bind() first, then one setValidationConditions overload (text or date), then listeners
 * such as setFocusAction or setDateTextChangedAction. checkValidation reads the trimmed text and
 * reports through setError/clearError, which share the field background and validator icon with
 * the email-error helpers. The emailIsValid flag, set by setErrorEmail and clearErrorEmail,
 * decides whether an EMAIL field may show the cleared state. setOnFocusChangeListener keeps only
 * one listener, so the focus handlers set by passwordMode and setFocusAction replace each other,
 * and the last call wins.
 */
package com.bravilio.featureGlobal.common.ui.form.field

import android.content.Context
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
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.ButterKnife

import com.bravilio.callback.LocationCallback
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.form.PasswordValidator
import com.bravilio.featureGlobal.settings.callback.ChangePasswordCallback
import com.bravilio.featureGlobal.settings.view.ChangePasswordDialog
import com.bravilio.models.BraviLioLocation
import com.bravilio.ui.customview.BraviLioTextView
import com.bravilio.utils.EditTextInputType
import com.bravilio.utils.getDp

class FieldEditText : LinearLayout {

    @BindView(R.id.field_et_input)
    lateinit var etInput: EditText
    @BindView(R.id.password_validator)
    lateinit var passwordValidator: PasswordValidator
    @BindView(R.id.error_email_layout)
    lateinit var errorEmailLayout: LinearLayout
    @BindView(R.id.error_email_cta)
    lateinit var errorEmailCTA: BraviLioTextView
    @BindView(R.id.validator)
    lateinit var validator: ImageView
    @BindView(R.id.edittext_layout)
    lateinit var edittextLayout: LinearLayout
    @BindView(R.id.clear_btn)
    lateinit var clearBtn: ImageView
    @BindView(R.id.hideshow_btn)
    lateinit var hideshowBtn: ImageView
    @BindView(R.id.location_btn)
    lateinit var locationBtn: CardView
    @BindView(R.id.error_textview)
    lateinit var errorTextview: BraviLioTextView

    /**
     * Read only by the length rule in checkValidation; setMaxLength does not change it.
     */
    private var maxLength: Int = Int.MAX_VALUE
    private var emailIsValid: Boolean = false
    /**
     * Stays null until the first non-empty edit of a password field with the checklist; only true
     * lets the checklist hide on focus loss.
     */
    private var isPasswordStrong: Boolean? = null
    private var isPassword: Boolean = false
    private var isPasswordVisible: Boolean = false
    private var type: EditTextInputType = EditTextInputType.TEXT

    // for text validation
    private var regexCondition: Regex? = null
    /**
     * In each rule of checkValidation a null message turns that rule off, whatever its condition
     * or matcher holds.
     */
    private var emptyMessage: String? = null
    private var wrongMessage: String? = null
    private var lengthMessage: String? = null
    private var passwordMessage: String? = null
    private var minLength: Int = 0
    /**
     * The three matchers default to rejecting everything, but they run only in date mode and only
     * when the matching message is set.
     */
    private var minimumMatch: (String) -> Boolean = { _ -> false }
    private var olderMessage: String? = null
    private var olderMatch: (String) -> Boolean = { _ -> false }
    private var formatMatch: (String) -> Boolean = { _ -> false }
    /**
     * Chooses which of the two rule chains checkValidation runs; set only by bind.
     */
    private var isDate = false
    private var displayCheckedOk = true

    private var location: BraviLioLocation? = null
    private var callback: LocationCallback? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleRes: Int) : super(context, attributeSet, defStyleRes) {
        // Inflating with this as the parent attaches the layout's children directly to this
        // LinearLayout, and ButterKnife then fills the lateinit views, so no view field may be
        // touched before this line.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.field_edit_text, this))
    }

    fun bind(
        isPassword: Boolean = false,
        withPasswordValidator: Boolean = false,
        isHideable: Boolean = false,
        isLocation: Boolean = false,
        isDate: Boolean = false,
        clearable: Boolean = false,
        icon: Int? = null,
        hint: Int? = null,
        type: EditTextInputType = EditTextInputType.TEXT,
        value: String? = null
    ): FieldEditText {
        // Text is set before the password listeners are attached, so an initial value does not run
        // the strength checklist. Each call adds another TextWatcher for password fields, so
        // listeners pile up if bind runs more than once on the same field.
        Log.d("WAD", "bind field $value / $type")
        this.type = type
        this.isDate = isDate
        setEditableMode(type, hint, value)
        passwordMode(isPassword, withPasswordValidator)
        locationMode(isLocation)
        hideableMode(isHideable)
        clearableMode(clearable)
        return this
    }

    fun setValidationConditions(
        emptyMessage: String? = null,
        regexCondition: Regex? = null ,
        wrongMessage: String? = null,
        minLength: Int = 0,
        maxLength: Int = Int.MAX_VALUE,
        lengthMessage: String? = null,
        passwordMessage: String? = null,
        displayCheckedOk: Boolean = true
    ): FieldEditText {
        // This overload and the date overload each write only their own fields, so a field
        // configured with both keeps values from both.
        this.emptyMessage = emptyMessage
        this.regexCondition = regexCondition
        this.wrongMessage = wrongMessage
        this.minLength = minLength
        this.maxLength = maxLength
        this.lengthMessage = lengthMessage
        this.passwordMessage = passwordMessage
        this.displayCheckedOk = displayCheckedOk
        return this
    }

    fun setValidationConditions(
        emptyMessage: String? = null,
        olderMessage: String? = null,
        wrongMessage: String? = null,
        olderMatch: (String) -> Boolean,
        minimumMatch: (String) -> Boolean,
        formatMatch: (String) -> Boolean
    ): FieldEditText {
        this.emptyMessage = emptyMessage
        this.olderMessage = olderMessage
        this.wrongMessage = wrongMessage
        this.olderMatch = olderMatch
        this.minimumMatch = minimumMatch
        this.formatMatch = formatMatch
        return this
    }

    /**
     * Both chains stop at the first failing rule. Example, text mode with minLength 8, maxLength
     * 20 and lengthMessage set: "abc" has length 3, which is below 8, so lengthMessage is shown
     * and the result is false. With an action, a passing check calls action(true) and returns
     * null, and a failing one calls action(false) and returns false. Without an action the Boolean
     * result is returned.
     */
    fun checkValidation(action: ((Boolean) -> Unit)? = null): Boolean? {
        // Trimmed, so a field holding only spaces counts as empty.
        val string = getString()
        var response = true

        if (isDate) {
            // Date order: empty, then format, then age through olderMatch, then minimumMatch,
            // which reuses wrongMessage.
            if (emptyMessage != null && string.isEmpty()) { response = false; setError(emptyMessage!!) }
            else if (wrongMessage != null && !formatMatch(string)) { response = false; setError(wrongMessage!!) }
            else if (olderMessage != null && !olderMatch(string)) { response = false; setError(olderMessage!!) }
            else if (wrongMessage != null && !minimumMatch(string)) { response = false; setError(wrongMessage!!) }
            else clearError()
        } else {
            if (emptyMessage != null && string.isEmpty()) { response = false; setError(emptyMessage!!) }
            else if (lengthMessage != null && (string.length > maxLength || string.length < minLength)) {
                response = false; setError(lengthMessage!!)
            }
            else if (wrongMessage != null && regexCondition != null && !string.matches(regexCondition!!)) {
                response = false
                setError(wrongMessage!!)
            } else if (passwordMessage != null && !passwordValidator.isPasswordStrong(string)) {
                response = false; setError(passwordMessage!!)
            } else if (passwordMessage == null || passwordValidator.isPasswordStrong(string)) {
                if (action == null) {
                    if (type != EditTextInputType.EMAIL || emailIsValid) {
                        clearError()
                    }
                }
            } else {
                response = false; setError(passwordMessage!!)
            }
        }

        // A passing check with an action returns null, which callers can tell apart from a plain
        // true.
        action?.let {
            it(response)
            if (response) return null
        }

        return response
    }

    fun setDateTextChangedAction(): FieldEditText {
        Log.d("WAD", "set date on text changed")
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, removed: Int, added: Int) {
                text?.let {
                    Log.d("WAD", "on text changed : $it / $start / $added /$removed")
                    // When the hint-like text "jj/mm/aaaa" is present and one character has been
                    // added (length 11), only the first character is kept. Example: "1jj/mm/aaaa"
                    // becomes "1".
                    if (it.contains("jj/mm/aaaa") && it.length == 11) {
                        etInput.setText(it[0].toString())
                        etInput.setSelection(getString().length)
                    } else if (added > 0 && ((it.length == 2
                                    && it[0].toString().matches("[0-9]+".toRegex())
                                    && it[1].toString().matches("[0-9]+".toRegex()))
                        || (it.length == 5
                                    && it[0].toString().matches("[0-9]+".toRegex())
                                    && it[1].toString().matches("[0-9]+".toRegex())
                                    && it[3].toString().matches("[0-9]+".toRegex())
                                    && it[4].toString().matches("[0-9]+".toRegex())))
                    ) {
                        etInput.setText("$it/")
                        // The cursor goes to the end of the trimmed text so typing continues after
                        // the slash.
                        etInput.setSelection(getString().length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        return this
    }

    /**
     * Hands the raw change, start, removed count and added count to the caller; it can be added on
     * top of the date and password watchers.
     */
    fun setTextChangedAction(action: (CharSequence?, Int, Int, Int) -> Unit): FieldEditText {
        Log.d("WAD", "set on text changed")
        etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, removed: Int, added: Int) {
                action(text, start, removed, added)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        return this
    }

    /**
     * Validates only when focus leaves a field with non-blank text. Setting this replaces the
     * focus listener from passwordMode.
     */
    fun setFocusAction(action: ((Boolean) -> Unit)? = null): FieldEditText {
        etInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && !getString().isBlank()) {
                checkValidation(action)
            }
        }
        return this
    }


    fun setClickOnLocation(action: (FieldEditText) -> Unit): FieldEditText {
        locationBtn.setOnClickListener{ action(this) }
        return this
    }

    private fun setIcon(icon: Int? = null) {
        if (icon == null || icon == 0) etInput.setPadding(50, etInput.paddingTop, etInput.paddingEnd, etInput.paddingBottom)
    }

    private fun setEditableMode(type: EditTextInputType, hint: Int? = null, value: String? = null) {
        Log.d("WAD", "seteditable mode : $value / $type")
        // A blank value clears the field and shows the hint instead; a hint of 0 is treated as no
        // hint.
        if (value != null && value.isNotBlank()) {
            etInput.setText(value)
        } else {
            etInput.setText("")
            hint?.takeIf { it != 0 }?.let { etInput.hint = context.resources.getString(it) }
        }

        // Any type not listed falls back to plain text input.
        etInput.inputType = when (type) {
            EditTextInputType.TEXT           -> InputType.TYPE_CLASS_TEXT
            EditTextInputType.NUMBER         -> InputType.TYPE_CLASS_NUMBER
            EditTextInputType.EMAIL          -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            EditTextInputType.NAME           -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
            EditTextInputType.PASSWORD       -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            EditTextInputType.PHONE          -> InputType.TYPE_CLASS_PHONE
            else                             -> InputType.TYPE_CLASS_TEXT
        }
    }

    private fun passwordMode(isPassword: Boolean = false, withPasswordValidator: Boolean = false) {
        this.isPassword = isPassword
        if (isPassword) {
            this.isPasswordVisible = false

            // With the checklist on, it appears on focus. On focus loss it hides only when the
            // last check found the password strong, so a weak or untested password keeps it
            // visible.
            etInput.setOnFocusChangeListener { _, hasFocus ->
                Log.d("WAD", "edit text on focus")
                if (withPasswordValidator) {
                    if (hasFocus) { passwordValidator.visibility = View.VISIBLE }
                    else if (isPasswordStrong == true) { passwordValidator.visibility = View.GONE }
                }
            }
            etInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    Log.d("WAD", "set editable mode onTextChanged")
                    // getString() trims, so text made only of spaces skips the checklist update
                    // and leaves isPasswordStrong as it was.
                    if (getString().isNotEmpty() && withPasswordValidator) {
                        passwordValidator.checkLength(s.toString())
                        passwordValidator.checkLowercase(s.toString())
                        passwordValidator.checkUppercase(s.toString())
                        passwordValidator.checkSpecial(s.toString())
                        passwordValidator.checkNumber(s.toString())

                        isPasswordStrong = passwordValidator.isPasswordStrong(s.toString())
                    }
                }
            })
        }
    }

    private fun locationMode(isLocation: Boolean = false) {
        locationBtn.visibility = if (isLocation) View.VISIBLE else View.GONE
    }

    /**
     * Starts masked. Each button click flips isPasswordVisible, swaps the transformation and the
     * eye icon, and moves the cursor to the end of the trimmed text.
     */
    private fun hideableMode(isHideable: Boolean = false) {
        if (isHideable) {
            etInput.transformationMethod = PasswordTransformationMethod.getInstance()
            hideshowBtn.visibility = View.VISIBLE
            hideshowBtn.setOnClickListener {
                isPasswordVisible = !isPasswordVisible
                if (isPasswordVisible) {
                    etInput.transformationMethod = HideReturnsTransformationMethod.getInstance()

                    hideshowBtn.setImageResource(R.drawable.ic_eye_open)
                } else {
                    etInput.transformationMethod = PasswordTransformationMethod.getInstance()
                    hideshowBtn.setImageResource(R.drawable.ic_eye_close)
                }
                etInput.setSelection(getString().length)
            }
        } else {
            hideshowBtn.visibility = View.GONE
        }
    }

    private fun clearableMode(clearable: Boolean = false) {
        clearBtn.visibility = if (clearable) View.VISIBLE else View.GONE
        // The click listener is attached even when the button is hidden, so showClearButton(true)
        // later gives a working button. A click empties the field, focuses it and opens the soft
        // keyboard.
        clearBtn.setOnClickListener {
            etInput.setText("")
            etInput.requestFocus()
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(etInput, 0)
        }
    }

    /**
     * Marks the address invalid, so checkValidation cannot clear the error on an EMAIL field until
     * clearErrorEmail runs. The call-to-action label shows and the error layout becomes clickable
     * only when an action is given.
     */
    fun setErrorEmail(action: (() -> Unit)? = null) {
        clearError()
        emailIsValid = false

        errorEmailLayout.visibility = View.VISIBLE
        edittextLayout.background = context.getDrawable(R.drawable.background_error_field_et)
        setValidatorIcon(false)

        action?.let {
            errorEmailCTA.visibility = View.VISIBLE
            errorEmailLayout.setOnClickListener { action() }
        } ?: run {
            errorEmailCTA.visibility = View.GONE
        }
    }

    /**
     * Sets emailIsValid to true; setError calls this too, so every setError also hides the email
     * error and marks the email valid.
     */
    fun clearErrorEmail() {
        clearError()
        emailIsValid = true

        errorEmailLayout.visibility = View.GONE
        edittextLayout.background   = context.getDrawable(R.drawable.f_edittext)
        setValidatorIcon(true)
    }

    /**
     * Password fields hide the validator icon instead of showing the NOK mark.
     */
    fun setError(error: String) {
        clearErrorEmail()

        errorTextview.visibility = View.VISIBLE
        errorTextview.text       = error
        edittextLayout.background = context.getDrawable(R.drawable.background_error_field_et)

        if (!isPassword) { setValidatorIcon(false)
        } else           { setValidatorIcon()
        }
    }

    /**
     * The OK mark shows only for non-password fields with displayCheckedOk; otherwise the icon is
     * hidden.
     */
    fun clearError() {
        errorTextview.visibility  = View.GONE
        edittextLayout.background = context.getDrawable(R.drawable.f_edittext)

        if (!isPassword && displayCheckedOk) {
            setValidatorIcon(true)
        } else {
            setValidatorIcon()
        }
    }

    fun getString(): String = etInput.text.toString().trim()

    fun getLocation(): BraviLioLocation? = location

    fun setLocation(location: BraviLioLocation) {
        this.location = location
    }

    /**
     * null hides the icon; true shows the OK drawable, and false shows the NOK drawable.
     */
    fun setValidatorIcon(validate: Boolean? = null) {
        if (validate == null) {
            validator.visibility = View.GONE
        } else {
            validator.visibility = View.VISIBLE
            if (validate) {
                validator.setImageResource(R.drawable.ic_field_ok)
            } else {
                validator.setImageResource(R.drawable.ic_field_nok)
            }
        }
    }

    fun setCallback(callback: LocationCallback) {
        this.callback = callback
    }

    /**
     * Reuses the show/hide button: its click listener is replaced so it opens
     * ChangePasswordDialog, and the input is disabled so the value can change only through the
     * dialog.
     */
    fun setModifyPasswordButton(context: Context, callback: ChangePasswordCallback) {
        hideshowBtn.visibility = View.VISIBLE
        etInput.isEnabled = false
        hideshowBtn.setOnClickListener {
            ChangePasswordDialog(context, callback).show()
        }
    }

    /**
     * Replaces every input filter on the EditText with one length filter; this limits typing but
     * leaves the maxLength field used by checkValidation unchanged.
     */
    fun setMaxLength(maxLength: Int) {
        val filterArray = arrayOfNulls<InputFilter>(1);
        filterArray[0] = InputFilter.LengthFilter(maxLength);
        etInput.filters = (filterArray);
    }

    fun setInputEnabled(isEnabled: Boolean) {
        etInput.isEnabled = isEnabled
    }

    fun setHideShowButtonEnabled(isEnabled: Boolean) {
        hideshowBtn.isEnabled = isEnabled
    }

    fun setSizeIcon(width: Int, height: Int) {
        (LayoutParams(width.getDp(), height.getDp())).also {
            it.gravity = Gravity.CENTER
            it.marginStart = 10.getDp()
        }
    }

    fun showClearButton(display: Boolean) {
        if (display) clearBtn.visibility = View.VISIBLE
        else clearBtn.visibility = View.GONE
    }

    fun putImeSearch() {
        etInput.setImeOptions(3)
    }
}
