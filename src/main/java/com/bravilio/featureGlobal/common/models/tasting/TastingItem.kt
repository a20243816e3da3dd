/*
 * Holds one tasting entry that Gson fills from the snake_case JSON keys. It is also Serializable
 * so it can be stored or passed as a serialized object. Year and favorite stay mutable after
 * parsing.
 */
package com.bravilio.featureGlobal.common.models.tasting

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.review.Review
import com.bravilio.models.Data

import java.io.Serializable

data class TastingItem(
    @SerializedName("scan_id")
    val scanId: String?,
    @SerializedName("year")
    var year: Int?,
    @SerializedName("vintage_id")
    val vintageId: Int?,
    @SerializedName("review")
    val review: Review?,
    @SerializedName("favorite")
    var favorite: Boolean = false,
    @SerializedName("date")
    val date: String?
) : Data, Serializable
