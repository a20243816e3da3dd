/*
 * Delivery option with type, price text and date strings, read by Gson and passable between
 * screens as Serializable.
 */
package com.bravilio.models.scan

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
data class DeliveryType (
    @SerializedName("type")
    var type: String? = null,

    @SerializedName("price_text")
    var priceText: String? = null,

    @SerializedName("date")
    var date: String? = null
): Data, Serializable
