/*
 * Names guide result item kinds, separator, wine and guidedoc, with lowercase strings.
 */
package com.bravilio.utils

enum class GuideResultItemType(val value: String) {
    SEPARATOR("separator"),
    WINE("wine"),
    GUIDEDOC("guidedoc")
}
