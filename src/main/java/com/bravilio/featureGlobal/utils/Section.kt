/*
 * Holds a section number with an optional title that defaults to null.
 */
package com.bravilio.featureGlobal.utils

data class Section(
    val number: Int,
    val title: String? = null
)
