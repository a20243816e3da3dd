/*
 * Gson-mapped flags for whether delivery and shop pickup are offered.
 */
package com.bravilio.models.scan

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Both flags default to false.
 */
data class ShippingType(
    @SerializedName("delivery")
    var delivery: Boolean = false,
    @SerializedName("shop_pickup")
    var shopPickup: Boolean = false
): Data, Serializable
