/*
 * Carries an account's disabled period and message, with until and since kept as raw strings
 * exactly as the JSON gives them.
 */
package com.bravilio.featureGlobal.common.models.user.account

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class DisabledData(
    @SerializedName("until")
    val until: String,

    @SerializedName("since")
    val since: String,

    @SerializedName("message")
    val message: String
) : Data, Serializable
