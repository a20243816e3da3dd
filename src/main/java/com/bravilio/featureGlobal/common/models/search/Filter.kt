/*
 * Gson-mapped search filter whose raw type string is resolved to a FilterType on every read, and
 * whose tags hold the selection state that isSelected and getFirstSelectedTag read.
 */
package com.bravilio.featureGlobal.common.models.search

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

import java.io.Serializable

data class Filter(
    @SerializedName("name") val name: String,
    @SerializedName("type") private val _type: String,
    @SerializedName("query_name") val query_name: String,
    @SerializedName("default_value") val defaultValue: Int? = null,
    @SerializedName("is_multiple") val isMultiple: Boolean,
    @SerializedName("show_search_entry") val showSearchEntry: Boolean,
    @SerializedName("show_search_shortcut") val showSearchShortcut: Boolean,
    @SerializedName("show_search_filters") val showSearchFilters: Boolean,
    @SerializedName("tags") var tags: List<Tag>
) : Data, Serializable {

    /**
     * Matches the raw string exactly against each FilterType value; an unmatched string such as
     * "slider" falls back to BUTTON.
     */
    val type: FilterType
        get() {
            return FilterType.values().find {
                it.value == _type
            } ?: FilterType.BUTTON
        }


    /**
     * True when any tag is selected; an empty tag list gives false.
     */
    fun isSelected() = tags.find { it.selected } != null

    fun setType(value: FilterType){
        // The type is derived from _type, so setting it has no effect.
    }

    fun getFirstSelectedTag(): Tag? = tags.find { it.selected }
}
