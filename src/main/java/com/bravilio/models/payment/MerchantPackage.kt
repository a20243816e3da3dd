/*
 * Models one merchant's part of a payment, read from JSON by the Gson field names, with its cart
 * items and shipping choices; it implements Data and Serializable.
 */
package com.bravilio.models.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import com.bravilio.models.scan.SaleShippingType
import java.io.Serializable

data class MerchantPackage(
    @SerializedName("merchant_id") val merchantId: Int,
    @SerializedName("merchant_external_id") var merchantExternalId: String,
    @SerializedName("merchant_name") var merchantName: String,
    @SerializedName("merchant_message") var merchantMessage: String,
    @SerializedName("packages") var packages: List<CartItem>,
    @SerializedName("shipping") var shipping: SaleShippingType? = null,
    @SerializedName("available_shippings") var availableShippings: List<SaleShippingType>,
    @SerializedName("button") var button: DeliveryOptionsButton
) : Data, Serializable {
    /**
     * Builds a new Package on every read from the current shipping, availableShippings and button,
     * so reassigning those vars changes the next result.
     */
    val packageOptions: Package
        get() = Package(shipping, availableShippings, button)
}
