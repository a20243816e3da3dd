/*
 * Gson model of a tasting result; the JSON key message fills the latitude property.
 */
package com.bravilio.featureGlobal.common.models

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class Tasting(
    @SerializedName("tasted") val tasted: Boolean,
    @SerializedName("message") val latitude: String,
) : Data
