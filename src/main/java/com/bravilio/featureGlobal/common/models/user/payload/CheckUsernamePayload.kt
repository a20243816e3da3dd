package com.bravilio.featureGlobal.common.models.user.payload

import com.bravilio.models.Data
import com.google.gson.annotations.SerializedName

/**
 * Body of the call that checks whether a username is still free.
 */
data class CheckUsernamePayload(
    @SerializedName("username")
    val username: String,
) : Data
