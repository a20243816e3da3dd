/*
 * Holds a vintage count and message from JSON; the button_enabled key fills cellarEnabled, and
 * every field stays mutable after parsing.
 */
package com.bravilio.featureGlobal.common.models.cellar

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class CellarVintageCount(
    @SerializedName("count")
    var count: Int,
    @SerializedName("message")
    var message: String,
    @SerializedName("button_enabled")
    var cellarEnabled: Boolean,
) : Data, Serializable
