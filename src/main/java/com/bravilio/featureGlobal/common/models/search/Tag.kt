/*
 * Describes one search tag parsed from JSON, whose hex_color key maps to color.
 */
package com.bravilio.featureGlobal.common.models.search

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * selected is the only mutable field; unannotated, Gson matches a JSON key named selected,
 * otherwise false.
 */
data class Tag(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("hex_color") val color: String,
        @SerializedName("url") val url: String?,
        var selected: Boolean = false
) : Data, Serializable
