/*
 * Identifies one vintage by id and year and gives its count, read from the keys "id", "year" and
 * "count".
 */
package com.bravilio.featureGlobal.common.models.review

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * id is required and immutable, while year and count stay mutable with null and zero defaults.
 */
data class ReviewVintage(
    @SerializedName("id")
    val id : String,
    @SerializedName("year")
    var year: String? = null,
    @SerializedName("count")
    var count: Int = 0,
) : Data, Serializable
