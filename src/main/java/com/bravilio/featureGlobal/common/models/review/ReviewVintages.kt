/*
 * Bundles the vintage list with the overall GlobalRatings into one serializable payload, read from
 * the keys "vintages" and "global_ratings".
 */
package com.bravilio.featureGlobal.common.models.review

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * globalRatings can be reassigned but vintages cannot. Serializing this also serializes each
 * ReviewVintage.
 */
data class ReviewVintages(
    @SerializedName("vintages")
    val vintages: List<ReviewVintage>,
    @SerializedName("global_ratings")
    var globalRatings: GlobalRatings
) : Data, Serializable
