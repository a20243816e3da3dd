/*
 * Pairs the chosen shipping with the shippings on offer and a button model, and resolves the
 * chosen shipping to its full entry in that list.
 */
package com.bravilio.models.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.scan.SaleShippingType

data class Package(
        @SerializedName("shipping") var shipping: SaleShippingType? = null,
        @SerializedName("available_shippings") var availableShippings: List<SaleShippingType>,
        @SerializedName("button") var button: DeliveryOptionsButton)
{
        // The available shipping matching the selected type, else the first available one
        fun getFullShipping(): SaleShippingType? {
                // Entries are matched by shippingType only. When shipping is null, only an entry
                // with a null type can match. An empty list returns null.
                return availableShippings.firstOrNull{
                        it.shippingType == shipping?.shippingType
                } ?: availableShippings.firstOrNull()
        }
}
