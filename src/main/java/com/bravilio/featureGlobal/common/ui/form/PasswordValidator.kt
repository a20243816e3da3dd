/*
 * Shows a live checklist of five password rules (lowercase, uppercase, at least 8 characters,
 * special character, number), each drawn as a text and icon row inflated from password_validator
 * into this LinearLayout. Each check method tests one rule and repaints only its own row:
 * secondary color and a check icon when the rule is met, grayOne and an uncheck icon when it is
 * not. A row therefore goes back to unchecked when an edit breaks its rule again. The caller runs
 * the checks on each new text and can use isPasswordStrong, which applies the same five tests
 * without touching any view.
 */
package com.bravilio.featureGlobal.common.ui.form

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.bravilio.featureGlobal.R
import com.bravilio.utils.RegexValidation
import com.bravilio.utils.color

import java.util.regex.Pattern

class PasswordValidator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout
(context, attrs, defStyleAttr) {

    @BindView(R.id.check_lowercase) lateinit var checkLowercase: TextView
    @BindView(R.id.ic_check_lowercase) lateinit var icCheckLowercase: ImageView

    @BindView(R.id.check_uppercase) lateinit var checkUppercase: TextView
    @BindView(R.id.ic_check_uppercase) lateinit var icCheckUppercase: ImageView

    @BindView(R.id.check_length) lateinit var checkLength: TextView
    @BindView(R.id.ic_check_length) lateinit var icCheckLength: ImageView

    @BindView(R.id.check_special) lateinit var checkSpecial: TextView
    @BindView(R.id.ic_check_special) lateinit var icCheckSpecial: ImageView

    @BindView(R.id.check_number) lateinit var checkNumber: TextView
    @BindView(R.id.ic_check_number) lateinit var icCheckNumber: ImageView

    // Matches any character other than a-z, 0-9 and space, with upper case covered too; for
    // example "Pass word" has no match, while "Pass#1" matches "#".
    private val patternSpecial = Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
    // CASE_INSENSITIVE has no effect on digits; "abc7" matches "7".
    private val patternNumber = Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE)

    init {
        // With this as the root, the layout's views become children of this view and View.inflate
        // returns this, so the bind call finds the rows inside it.
        val view: View = View.inflate(getContext(), R.layout.password_validator, this)
        ButterKnife.bind(this, view)
    }

    /**
     * Check if password have at least one min
     * @param password new text password
     */
    fun checkLowercase(password: String) {
        // Whether the rule is met is decided entirely by RegexValidation; both branches set the
        // color and the icon so the row's state always reflects the latest text.
        if(RegexValidation.hasPasswordAMin(password)) {
            checkLowercase.setTextColor(context.color(R.color.secondary))
            icCheckLowercase.setImageResource(R.drawable.ic_check_password)
        }
        else {
            checkLowercase.setTextColor(context.color(R.color.grayOne))
            icCheckLowercase.setImageResource(R.drawable.ic_uncheck_password)
        }
    }

    /**
     * Check if password has at least 8 characters
     * @param password new text password
     */
    fun checkLength(password: String) {
        // Length counts UTF-16 chars: "abcdefgh" has 8 and passes, "abcdefg" has 7 and fails, and
        // an emoji counts as 2.
        if(password.length >= 8) {
            checkLength.setTextColor(context.color(R.color.secondary))
            icCheckLength.setImageResource(R.drawable.ic_check_password)
        }
        else {
            checkLength.setTextColor(context.color(R.color.grayOne))
            icCheckLength.setImageResource(R.drawable.ic_uncheck_password)
        }
    }

    /**
     * Check if password have at least one maj
     * @param password new text password
     */
    fun checkUppercase(password: String) {
        if(RegexValidation.hasPasswordAMaj(password)) {
            checkUppercase.setTextColor(context.color(R.color.secondary))
            icCheckUppercase.setImageResource(R.drawable.ic_check_password)
        }
        else {
            checkUppercase.setTextColor(context.color(R.color.grayOne))
            icCheckUppercase.setImageResource(R.drawable.ic_uncheck_password)
        }
    }

    /**
     * Check if password have at least one special char
     * @param password new text password
     */
    fun checkSpecial(password: String) {
        if(RegexValidation.hasPasswordASpec(password)) {
            checkSpecial.setTextColor(context.color(R.color.secondary))
            icCheckSpecial.setImageResource(R.drawable.ic_check_password)
        }
        else {
            checkSpecial.setTextColor(context.color(R.color.grayOne))
            icCheckSpecial.setImageResource(R.drawable.ic_uncheck_password)
        }
    }

    /**
     * Check if password have at least one number
     * @param password new text password
     */
    fun checkNumber(password: String) {
        if(RegexValidation.hasPasswordANumber(password)) {
            checkNumber.setTextColor(context.color(R.color.secondary))
            icCheckNumber.setImageResource(R.drawable.ic_check_password)
        }
        else {
            checkNumber.setTextColor(context.color(R.color.grayOne))
            icCheckNumber.setImageResource(R.drawable.ic_uncheck_password)
        }
    }

    /**
     * Check if password is strong, it includes at least one maj, special char, number, low, lenght
     * @param password new text password
     */
    fun isPasswordStrong(password: String): Boolean {
        // Uses the same tests and the same 8-character minimum as the row checks, so it returns
        // true exactly when all five rows would be checked; && stops at the first failure, and an
        // empty string always fails the length test.
        return RegexValidation.hasPasswordAMaj(password)
                && RegexValidation.hasPasswordAMin(password)
                && password.length >= 8
                && RegexValidation.hasPasswordANumber(password)
                && RegexValidation.hasPasswordASpec(password)
    }
}
