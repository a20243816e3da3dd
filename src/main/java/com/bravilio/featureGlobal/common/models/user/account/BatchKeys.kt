/*
 * Wraps the key read from the JSON field "android_authentication_key" for an account's batch keys.
 */
package com.bravilio.featureGlobal.common.models.user.account

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class BatchKeys(
    @SerializedName("android_authentication_key")
    var authenticationKey: String,
) : Data, Serializable
