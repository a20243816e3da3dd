/*
 * Wraps a required billing Address under the JSON key billingAddress, mapped by Gson and
 * Serializable.
 */
package com.bravilio.featureGlobal.common.models.purchase.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import com.bravilio.models.payment.Address
import java.io.Serializable

class PaymentWrapper(
    @SerializedName("billingAddress")
    val billingAddress: Address
) : Data, Serializable
