/*
 * Summarizes ratings as an average, a count and an optional message, each with a default for
 * instances built in code.
 */
package com.bravilio.featureGlobal.common.models.review

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

/**
 * All three parameters have defaults, so a no-argument constructor exists. Every field is
 * read-only after construction.
 */
data class VintageRating(

    @SerializedName("rating")
    val rating: Float = 0f,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("message")
    val message: String? = null
) : Data
