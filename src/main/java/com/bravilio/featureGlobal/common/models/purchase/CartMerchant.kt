package com.bravilio.featureGlobal.common.models.purchase

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import com.bravilio.models.payment.CartItem
import java.io.Serializable

/**
 * Represents a merchant associated with a shopping cart.
 *
 * @param merchantId The unique identifier of the merchant.
 * @param merchantExternalId The external identifier of the merchant.
 * @param merchantName The name of the merchant.
 * @param merchantCgvUrl The URL of the merchant's terms and conditions page.
 * @param merchantShipping A list of shipping options available from the merchant.
 * @param merchantCartItems A list of items in the cart associated with the merchant.
 * @param merchantTotalCartPrice The total price of the cart for all items from this merchant.
 */
data class CartMerchant(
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
    var merchantTotalCartPrice: Float
) : Data, Serializable
