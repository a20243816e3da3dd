/*
 * Describes one review: its user, date string, numeric rating, comment text, device fingerprint
 * and an optional nested WineryReply.
 */
package com.bravilio.featureGlobal.common.models.review

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.user.User
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. rating starts
 * at 0f rather than null. Serializing a Review with a non-null user or wineryReply needs those
 * types to be Serializable too.
 */
data class Review(
    @SerializedName("user")
    var user: User? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("rating")
    var rating: Float? = 0f,
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("device_fingerprint")
    var deviceFingerprint: String? = null,
    @SerializedName("winery_reply")
    var wineryReply: WineryReply? = null,
) : Data, Serializable
