package com.bravilio.featureGlobal.common.models.user

import com.bravilio.models.Data
import com.google.gson.annotations.SerializedName

/**
 * Body of the follow and unfollow calls: the id of the user to follow or stop following.
 */
data class SubscribePayload(
    @SerializedName("user_id")
    val userId: String,
) : Data
