/*
 * Carries a rating together with its slider label and the title and body text for a popup, all
 * read from JSON.
 */
package com.bravilio.featureGlobal.common.models.review

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

/**
 * Every field is nullable and has no default, so callers must handle absent values. This class is
 * not Serializable.
 */
data class RatingText(
    @SerializedName("rating")
    var rating: Float?,
    @SerializedName("slider")
    var slider: String?,
    @SerializedName("popupTitle")
    val popupTitle: String?,
    @SerializedName("popupInfo")
    val popupInfo: String?
) : Data
