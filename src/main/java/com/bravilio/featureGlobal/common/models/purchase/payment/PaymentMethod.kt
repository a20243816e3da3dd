/*
 * Gson-mapped card payment method whose type defaults to "scheme"; the properties encryptedNumber
 * and encryptedCvc map to the JSON keys encryptedCardNumber and encryptedSecurityCode.
 */
package com.bravilio.featureGlobal.common.models.purchase.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

class PaymentMethod(
    @SerializedName("type")
    val type: String? = "scheme",
    @SerializedName("holderName")
    val holderName: String,
    @SerializedName("encryptedCardNumber")
    val encryptedNumber: String,
    @SerializedName("encryptedExpiryMonth")
    val encryptedExpiryMonth: String,
    @SerializedName("encryptedExpiryYear")
    val encryptedExpiryYear: String,
    @SerializedName("encryptedSecurityCode")
    val encryptedCvc: String
) : Data, Serializable
