/*
 * Holds one line of an order as Gson reads it from JSON. Each property is bound to its JSON key by
 * @SerializedName, so renaming a Kotlin property leaves the JSON key unchanged.
 */
package com.bravilio.models.payment

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves that property null. The first five fields are
 * val; from capacityVolume onward they are var and can be reassigned after parsing. The "EAN" key
 * is upper case, unlike the snake_case keys, and must match exactly.
 */
data class OrderItem(
    @SerializedName("order_item_id") val id: Int?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("EAN") val ean: String?,
    @SerializedName("capacity_id") val capacityId: Int?,
    @SerializedName("capacity_label") val capacityLabel: String?,
    @SerializedName("capacity_volume") var capacityVolume: Int?,
    @SerializedName("price") var price: Float?,
    @SerializedName("total_price") var totalPrice: Float?,
    @SerializedName("price_currency_code") var priceCurrencyCode: String?,
    @SerializedName("vintage_id") var vintageId: Int?,
    @SerializedName("year") var year: Int?,
    @SerializedName("wine_id") var wineId: String?,
    @SerializedName("wine_name") var wineName: String?,
    @SerializedName("winery_name") var wineryName: String?,
    @SerializedName("wine_type_id")  var wineTypeId: Int?,
    @SerializedName("wine_type_name") var wineTypeName: String?,
    @SerializedName("doc_id") var docId: Int?,
    @SerializedName("doc_name") var docName: String?,
    @SerializedName("region_id") var regionId: Int?,
    @SerializedName("region_name") var regionName: String?,
    @SerializedName("country_id") var countryId: Int?,
    @SerializedName("country_name") var countryName: String?
)
