/*
 * Holds a winery's reply to a review as comment text and a date string, both optional.
 */
package com.bravilio.featureGlobal.common.models.review

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Serializable so that a Review holding one can be serialized. Both fields default to null.
 */
data class WineryReply(
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("date")
    var date: String? = null
) : Data, Serializable
