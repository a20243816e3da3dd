package com.bravilio.utils.vimeo

/**
 * Small checks on Vimeo identifiers.
 */
object VimeoUtils {
    /** True when [text] is made of digits only (an empty text is not). */
    fun isDigitsOnly(text: String): Boolean = text.isNotEmpty() && text.all { it.isDigit() }
}
