/*
 * Holds one review entry mapped from JSON by Gson, with each property bound to its JSON key
 * through @SerializedName, and Serializable so instances can pass through Java serialization.
 */
package com.bravilio.models.scan

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Every property may be null and defaults to null, except isPinned, which starts as false.
 */
data class Reviews(
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("rating")
    var rating: Float? = null,
    @SerializedName("comment")
    var comment: String? = null,
    @SerializedName("date")
    var date: String? = null,
    @SerializedName("comment_count")
    var commentCount: Int? = null,
    @SerializedName("is_comment_pinned")
    var isPinned: Boolean? = false
): Data, Serializable
