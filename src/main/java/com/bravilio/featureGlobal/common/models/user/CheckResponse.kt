/*
 * Gson model of an account check result: an account type, a lite-only flag and optional consents,
 * all mutable so they can be set after parsing.
 */
package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.models.CcuConsents
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; Gson then keeps
 * liteOnly true when "lite_only" is missing.
 */
data class CheckResponse(

        @SerializedName("account_type")
        var accountType: String? = null,

        @SerializedName("lite_only")
        var liteOnly: Boolean = true ,

        @SerializedName("consents")
        var consents: CcuConsents? = null

): Data , Serializable
