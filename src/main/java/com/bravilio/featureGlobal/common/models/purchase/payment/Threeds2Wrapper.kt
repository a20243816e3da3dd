/*
 * Pairs an optional untyped Gson JsonObject of details with an optional paymentData string.
 */
package com.bravilio.featureGlobal.common.models.purchase.payment

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class Threeds2Wrapper(
    @SerializedName("details")
    val details: JsonObject? = null,
    @SerializedName("paymentData")
    val paymentData: String? = null
)
