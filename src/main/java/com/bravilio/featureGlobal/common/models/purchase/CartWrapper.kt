/*
 * Gson-mapped part of a cart for one merchant, grouping its shipping options, its CartItem lines
 * and a total price; like CartItem it implements Data and Serializable.
 */
package com.bravilio.featureGlobal.common.models.purchase

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * This is not a data class, so equals, hashCode and toString come from Any and compare by
 * identity.
 */
class CartWrapper(
    @SerializedName("merchant_id")
    val merchantId: Int,
    @SerializedName("merchant_external_id")
    var merchantExternalId: String,
    @SerializedName("merchant_name")
    var merchantName: String,
    @SerializedName("merchant_cgv_url")
    var merchantCgvUrl: String,
    @SerializedName("merchant_shipping")
    var merchantShipping: List<MerchantShipping>,
    @SerializedName("merchant_cart_items")
    var merchantCartItems: List<CartItem>,
    @SerializedName("merchant_total_cart_price")
    var merchantTotalCartPrice: Float,
) : Data, Serializable
