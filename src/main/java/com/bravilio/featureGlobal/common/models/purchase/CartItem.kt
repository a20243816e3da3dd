/*
 * Gson-mapped cart line for one product capacity, holding quantity, unit, regular and per-liter
 * prices, a total, promo texts and image URLs; it implements Data and Serializable so it can be
 * passed where those types are expected.
 */
package com.bravilio.featureGlobal.common.models.purchase

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.scan.ProductSummary
import com.bravilio.models.Data
import java.io.Serializable

/**
 * No parameter has a default, so Gson builds instances without calling this constructor; a key
 * missing from the JSON then leaves that field null or zero even when its Kotlin type is non-null.
 */
data class CartItem(
    @SerializedName("cart_item_id")
    val cartItemId: Int,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("EAN")
    var ean: String,
    @SerializedName("capacity_id")
    var capacityId: Int,
    @SerializedName("capacity_label")
    var capacityLabel: String,
    @SerializedName("capacity_volume")
    var capacityVolume: Int,
    @SerializedName("price")
    var price: Double,
    @SerializedName("price_regular")
    var priceRegular: Double?,
    @SerializedName("price_regular_text")
    var priceRegularText: String,
    @SerializedName("price_per_liter")
    var pricePerLiter: Double,
    @SerializedName("promo_text")
    var promoText: String?,
    @SerializedName("promo_title")
    var promoTitle: String?,
    @SerializedName("total_price")
    var totalPrice: Double,
    @SerializedName("price_currency_code")
    var priceCurrencyCode: String,
    @SerializedName("product")
    var product: ProductSummary,
    @SerializedName("image_urls")
    var imageUrls: List<String>?
) : Data, Serializable
