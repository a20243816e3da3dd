/*
 * A LinearLayout that shows the password rules and recolours one label per rule each time the
 * caller passes in the current password. Each check method tests one rule and sets its label to
 * cloudy_blue when the rule is met, or to the secondary colour when it is not. isPasswordStrong
 * runs the same five tests without touching any view. The check methods keep no state between
 * calls, so the caller has to call each one again on every change to keep every label current.
 */
package com.bravilio.featureGlobal.common.ui.customview.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.databinding.PasswordIndicatorViewBinding
import com.bravilio.utils.RegexValidation
import com.bravilio.utils.color
import java.util.regex.Pattern

class PasswordIndicatorView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private lateinit var binding: PasswordIndicatorViewBinding

    private val patternSpecial: Pattern =
        Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE)
    private val patternNumber: Pattern =
        Pattern.compile("[0-9]+", Pattern.CASE_INSENSITIVE)

    init {
        // Passing true attaches the inflated rule labels as children of this view, and doing it in
        // init means binding is set before any check method can run.
        binding = PasswordIndicatorViewBinding.inflate(
            LayoutInflater.from(context), this , true
        )
    }

    fun checkLowercase(password: String) {
        if (RegexValidation.hasPasswordAMin(password)) {
            binding.checkLowercase.setTextColor(context.color(R.color.cloudy_blue))
        } else {
            binding.checkLowercase.setTextColor(context.color(R.color.color_secondary_deprecated))
        }
    }

    fun checkLength(password: String) {
        // length counts UTF-16 chars, so "abcdefgh" passes while the seven-character "abcdefg"
        // keeps the secondary colour.
        if (password.length >= 8) {
            binding.checkLength.setTextColor(context.color(R.color.cloudy_blue))
        } else {
            binding.checkLength.setTextColor(context.color(R.color.color_secondary_deprecated))
        }
    }

    fun checkUppercase(password: String) {
        if (RegexValidation.hasPasswordAMaj(password)) {
            binding.checkUppercase.setTextColor(context.color(R.color.cloudy_blue))
        } else {
            binding.checkUppercase.setTextColor(context.color(R.color.color_secondary_deprecated))
        }
    }

    fun checkSpecial(password: String) {
        if (RegexValidation.hasPasswordASpec(password)) {
            binding.checkSpecial.setTextColor(context.color(R.color.cloudy_blue))
        } else {
            binding.checkSpecial.setTextColor(context.color(R.color.color_secondary_deprecated))
        }
    }

    fun checkNumber(password: String) {
        if (RegexValidation.hasPasswordANumber(password)) {
            binding.checkNumber.setTextColor(context.color(R.color.cloudy_blue))
        } else {
            binding.checkNumber.setTextColor(context.color(R.color.color_secondary_deprecated))
        }
    }

    /**
     * Uses the same five tests as the check methods, so the result agrees with the labels: true
     * only when every label would be cloudy_blue, and && stops at the first failing rule.
     */
    fun isPasswordStrong(password: String): Boolean {
        return RegexValidation.hasPasswordAMaj(password) &&
                RegexValidation.hasPasswordAMin(password) &&
                password.length >= 8 &&
                RegexValidation.hasPasswordANumber(password) &&
                RegexValidation.hasPasswordASpec(password)
    }
}
