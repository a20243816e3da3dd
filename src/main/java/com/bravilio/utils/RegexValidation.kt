package com.bravilio.utils

/**
 * Input checks of the sign-up and profile forms: e-mail, names, username and the password rules.
 */
object RegexValidation {

    /** Typographic apostrophes and accents that stand for a plain quote in names. */
    val apostrophesRegex = Regex("[’‘`´ʼ]")

    private val emailRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
    private val nameRegex = Regex("^[\\p{L}][\\p{L} '-]*$")
    private val usernameRegex = Regex("^[\\p{L}0-9._'-]{3,30}$")

    /** True when [email] has the form name@domain.tld. */
    fun isEmailValid(email: String): Boolean = emailRegex.matches(email.trim())

    /** True when the first name holds only letters, spaces, quotes and hyphens. */
    fun isFirstNameInputValid(name: String): Boolean = nameRegex.matches(name.trim())

    /** True when the last name holds only letters, spaces, quotes and hyphens. */
    fun isLastNameInputValid(name: String): Boolean = nameRegex.matches(name.trim())

    /** True when the username has 3 to 30 letters, digits, dots, quotes, dashes or underscores. */
    fun isUsernameValid(username: String): Boolean = usernameRegex.matches(username)

    /** True when the password holds a lower-case letter. */
    fun hasPasswordAMin(password: String): Boolean = password.any { it.isLowerCase() }

    /** True when the password holds an upper-case letter. */
    fun hasPasswordAMaj(password: String): Boolean = password.any { it.isUpperCase() }

    /** True when the password holds a character that is neither a letter nor a digit. */
    fun hasPasswordASpec(password: String): Boolean = password.any { !it.isLetterOrDigit() }

    /** True when the password holds a digit. */
    fun hasPasswordANumber(password: String): Boolean = password.any { it.isDigit() }
}
