/*
 * Holds an average rating and how many ratings produced it, read from the JSON keys "rating" and
 * "count".
 */
package com.bravilio.featureGlobal.common.models.review

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * count is mutable and defaults to zero. Serializable is needed because ReviewVintages, which is
 * Serializable, holds one.
 */
data class GlobalRatings(
    @SerializedName("rating")
    val rating: Float,
    @SerializedName("count")
    var count: Int = 0
) : Data, Serializable
