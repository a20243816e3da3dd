/*
 * Assigns an int viewType to each constant; LOADING uses -1, apart from TASTING's 0.
 */
package com.bravilio.utils

enum class TastingType(val viewType: Int) {
    TASTING(0),
    LOADING(-1)
}
