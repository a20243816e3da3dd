/*
 * Wraps a single vintage count, which Gson reads from the vintages key of the JSON object.
 */
package com.bravilio.featureGlobal.common.models.cellar

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class CellarVintage(
    @SerializedName("vintages")
    val vintages: CellarVintageCount) : Data, Serializable
