/*
 * Holds a login reply that Gson fills from the code, message and user keys; each field stays null
 * when its key is absent.
 */
package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class LoginResponse(
    @field:SerializedName("code") var code: String? = null,
    @field:SerializedName("message") var message: String? = null,
    @field:SerializedName("user") var user: User? = null,
     ) :Serializable, Data
