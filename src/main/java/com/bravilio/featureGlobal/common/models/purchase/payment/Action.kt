/*
 * Holds a payment action mapped by Gson, where payment data, method type and type are required and
 * token defaults to an empty string.
 */
package com.bravilio.featureGlobal.common.models.purchase.payment

import com.google.gson.annotations.SerializedName

data class Action(

    @SerializedName("paymentData")
    var paymentData: String,
    @SerializedName("paymentMethodType")
    var paymentMethodType: String,
    @SerializedName("token")
    var token: String = "",
    @SerializedName("type")
    var type: String,

    )
