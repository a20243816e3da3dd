/*
 * Gives each of three tabs a string value and a zero-based index.
 */
package com.bravilio.utils

enum class Tabs(val value: String, val index: Int) {
    DISCOVER(
        value = "discover",
        index = 0
    ),
    SHOP(
        value = "shop",
        index = 1
    ),
    /**
     * The value is mycommunity, not community.
     */
    COMMUNITY(
        value = "mycommunity",
        index = 2
    )
}
