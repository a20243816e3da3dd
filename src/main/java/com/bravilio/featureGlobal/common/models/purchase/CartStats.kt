package com.bravilio.featureGlobal.common.models.purchase

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Represents the statistics for a shopping cart.
 *
 * @param quantityCount The total number of items in the cart.
 * @param itemsCount The number of unique items in the cart.
 * @param merchantsCount The number of merchants associated with the items in the cart.
 */
data class CartStats(
    @SerializedName("quantity_count")
    val quantityCount: Int,
    @SerializedName("items_count")
    val itemsCount: Int,
    @SerializedName("merchants_count")
    val merchantsCount: Int
) : Data, Serializable
