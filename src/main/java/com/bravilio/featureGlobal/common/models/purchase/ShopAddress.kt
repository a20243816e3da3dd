package com.bravilio.featureGlobal.common.models.purchase

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import com.bravilio.models.BraviLioLocation

/**
 * Shop address
 */
data class ShopAddress(
    @SerializedName("pdrInformation")
    val pdrInformation: PdrInformation = PdrInformation(),
    @SerializedName("gln")
    val gln: String = "",
    @SerializedName("address")
    val address: String = "",
    @SerializedName("postcode")
    val postcode: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("website_url")
    var websiteUrl: String? = null,
    @SerializedName("location")
    var location: BraviLioLocation? = null,
    @SerializedName("distance")
    var distance: String? = null,
    @SerializedName("shippping_price")
    var shippingPrice: Double = 0.0,
    @SerializedName("shippping_price_currency_code")
    var shippingPriceCurrency: String = "",
    @SerializedName("merchant_id")
    var merchantId: Int,
    @SerializedName("merchant_name")
    var merchantName: String = "",
    @SerializedName("pickup_id")
    var pickupId: String = "",
) : Data {
    /**
     * Get full address
     */
    fun getFullAddress(): String = "$address, $postcode $city"
}
