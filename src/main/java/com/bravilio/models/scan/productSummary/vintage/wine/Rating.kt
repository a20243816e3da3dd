/*
 * Holds a rating value and its count, each nullable so either may be missing on its own.
 */
package com.bravilio.models.scan.productSummary.vintage.wine

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class Rating(
        @SerializedName("rating")
        val rating: Float?,
        @SerializedName("count")
        val count: Int?
) : Data, Serializable
