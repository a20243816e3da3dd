/*
 * Describes one shipping option for a sale as mapped from JSON by Gson: the price's display text,
 * icon and color, the merchant's details and terms URL, pickup and delivery text, a nested list of
 * DeliveryType entries, and api_data kept unparsed as a raw JsonObject.
 */
package com.bravilio.models.scan

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * shippingType is the only property without a default, so building an instance in Kotlin requires
 * a value for it; every other property starts as null.
 */
data class SaleShippingType(
    @SerializedName("shipping_type")
    var shippingType: String,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("price_text")
    var priceText: String? = null,

    @SerializedName("price_icon")
    var priceIcon: String? = null,

    @SerializedName("price_color")
    var priceColor: String? = null,

    @SerializedName("merchant_sale_details")
    var merchantSaleDetails: String? = null,

    @SerializedName("merchant_name")
    var merchantName: String? = null,

    @SerializedName("merchant_gtc_url")
    var merchantGtcUrl: String? = null,

    @SerializedName("api_data")
    var apiData: JsonObject? = null,

    @SerializedName("pickup")
    var pickup: String? = null,

    @SerializedName("delivery")
    var delivery: String? = null,

    @SerializedName("delivery_types")
    var deliveryTypes: List<DeliveryType>? = null,
): Data, Serializable
