package com.bravilio.featureGlobal.common.models.user.payload

import com.bravilio.models.Data
import com.google.gson.annotations.SerializedName

/**
 * Body of the Facebook sign-in call: the user's Facebook id.
 */
data class FacebookLoginPayload(
    @SerializedName("facebook_id")
    val facebookId: String,
) : Data
