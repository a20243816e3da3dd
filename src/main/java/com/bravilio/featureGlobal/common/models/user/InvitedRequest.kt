/*
 * Gson model of an invitation request, carrying a birthdate string and a merchant id.
 */
package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Both fields default to null, so an empty instance can be built and filled in later.
 */
class InvitedRequest(

        @SerializedName("birthdate")
        var birthdate: String? = null,

        @SerializedName("merchant_id")
        var merchantId: Int? = null

) : Data,Serializable
