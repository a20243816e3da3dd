/*
 * Maps a deep link string to a constant by exact, case-sensitive comparison in declaration order.
 * Any value not listed, including null, becomes UNKNOWN, and "" also resolves to UNKNOWN.
 */
package com.bravilio.utils

enum class DeeplinkType(val value: String) {

    HOME("home"), TRACKED_HOME("T"), USER("user"), SCAN("scan"), TO_SCAN("to_scan"), CELLAR("cellar"),
    TASTINGS("tastings"), SEARCH("search"), SEARCH_TERM("search_term"), SEARCH_AVAILABLE_SALES("search_available_sales"),
    SUBSCRIPTIONS("subscriptions"), CART("cart"), GAM_HOME("gam_home"), GAM_RULES("gam_rules"),
    GAM_SCORES("gam_scores"), UNKNOWN("");

    companion object {
        fun getValue(value: String?): DeeplinkType {

            for (type in DeeplinkType.values()) {
                if (type.value == value) {
                    return type
                }
            }

            return UNKNOWN
        }
    }
}
