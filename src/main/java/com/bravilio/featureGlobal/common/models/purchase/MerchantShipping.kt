package com.bravilio.featureGlobal.common.models.purchase

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Represents a shipping option offered by a merchant.
 *
 * @param shippingId The unique identifier for the shipping method.
 * @param shippingName The name of the shipping method.
 * @param shippingPrice The price of the shipping method.
 * @param shippingPriceCurrencyCode The currency code of the shipping price.
 */
data class MerchantShipping(
    @SerializedName("shipping_id")
    var shippingId: Int,
    @SerializedName("shipping_name")
    var shippingName: String,
    @SerializedName("shipping_price")
    var shippingPrice: Double,
    @SerializedName("shipping_price_currency_code")
    var shippingPriceCurrencyCode: String
) : Data, Serializable
