/*
 * Gson model of form credentials, holding an optional Facebook id and a password.
 */
package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * The password is var and has no default, so it must be passed at construction.
 */
data class FormData(

        @SerializedName("facebook_id")
        val facebookId: String? = null,

        @SerializedName("password")
        var password: String?

) : Data,Serializable
