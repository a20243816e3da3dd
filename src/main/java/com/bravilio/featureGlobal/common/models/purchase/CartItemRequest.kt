/*
 * Holds one cart item's quantity, merchant, capacity and vintage ids, each nullable, plus optional
 * raw JSON.
 */
package com.bravilio.featureGlobal.common.models.purchase

import com.google.gson.JsonObject

data class CartItemRequest(
    val quantity: Int?,
    val merchantId: Int?,
    val capacityId: Int?,
    val vintageId: Int?,
    val apiData: JsonObject?
)
