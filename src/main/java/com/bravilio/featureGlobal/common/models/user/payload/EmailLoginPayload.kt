/*
 * Request body for signing in with email and password, both required as non-null strings.
 */
package com.bravilio.featureGlobal.common.models.user.payload

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class EmailLoginPayload(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
) : Data
