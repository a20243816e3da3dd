/*
 * Filter kinds keyed by the raw type string that Filter matches.
 */
package com.bravilio.featureGlobal.common.models.search

enum class FilterType(val value: String) {
    BUTTON("button"),
    CATEGORY("category"),
    MAP("map"),
    CHECKBOX("checkbox")
}
