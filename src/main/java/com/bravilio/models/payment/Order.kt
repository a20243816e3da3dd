/*
 * Models an order read from JSON by Gson names; only the id is non-null, and only url can be
 * reassigned.
 */
package com.bravilio.models.payment

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("order_id") val id: Int,
    @SerializedName("order_delivery") val delivery: Int?,
    @SerializedName("order_items") val items: List<OrderItem>?,
    @SerializedName("order_total_price") val totalPrice: Double?,
    @SerializedName("url") var url: String?
)
