/*
 * Marks a guide as coming from instant or installed, with uppercase strings.
 */
package com.bravilio.utils

enum class GuideFrom(val value: String) {
    INSTANT("INSTANT"),
    INSTALLED("INSTALLED")
}
