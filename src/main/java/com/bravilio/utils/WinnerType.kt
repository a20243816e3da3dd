/*
 * Maps outcomes to strings; NOBODY alone has null, so value is nullable.
 */
package com.bravilio.utils

enum class WinnerType(val value: String?) {
    ME("me"),
    OPPONENT("opponent"),
    BOTH("both"),
    NOBODY(null)
}
