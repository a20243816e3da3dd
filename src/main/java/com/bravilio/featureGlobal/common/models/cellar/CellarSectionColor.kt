/*
 * Gson model of a cellar section's text and background colors as strings, each of which may be
 * null.
 */
package com.bravilio.featureGlobal.common.models.cellar

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class CellarSectionColor(
    @SerializedName("text_selected") val textColorSelected: String?,
    @SerializedName("text_unselected") val textColorUnselected: String?,
    @SerializedName("background") val backgroundColor: String?,
) : Data, Serializable
