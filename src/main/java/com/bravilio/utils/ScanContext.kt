/*
 * Pairs thirteen context constants with string values that equal their names, except for the two
 * scan entries.
 */
package com.bravilio.utils

enum class ScanContext(val value: String) {
    MAIN("MAIN"),
    /**
     * The value is SCAN_TASTING, with the words reversed from the constant name.
     */
    TASTING_SCAN("SCAN_TASTING"),
    CELLAR_SCAN("SCAN_CELLAR"),
    TIMELINE("TIMELINE"),
    MY_TASTINGS("MY_TASTINGS"),
    MY_CELLAR("MY_CELLAR"),
    SEARCH_GENERAL("SEARCH_GENERAL"),
    SALES_CAROUSEL("SALES_CAROUSEL"),
    PROFILE("PROFILE"),
    OTHER_PROFILE("OTHER_PROFILE"),
    HOME("HOME"),
    INSTANT("INSTANT"),
    CART("CART")
}
