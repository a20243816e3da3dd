/*
 * Carries the MD, PaReq and TermUrl strings mapped from JSON, each defaulting to empty.
 */
package com.bravilio.models.payment

import com.google.gson.annotations.SerializedName

data class DataDsecure (

        @SerializedName("MD")
        var md: String = "",

        @SerializedName("PaReq")
        var pareq: String = "",

        @SerializedName("TermUrl")
        var termurl: String = ""

)
