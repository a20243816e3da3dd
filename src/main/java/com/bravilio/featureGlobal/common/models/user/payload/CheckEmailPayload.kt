package com.bravilio.featureGlobal.common.models.user.payload

import com.bravilio.models.Data
import com.google.gson.annotations.SerializedName

/**
 * Body of the calls that check an e-mail (free, identity account) or send a new password to it.
 */
data class CheckEmailPayload(
    @SerializedName("email")
    val email: String,
) : Data
