/*
 * Gson-mapped, Serializable model of one capacity of a sale: its id, volume and labels, optional
 * shipping types and the merchants listed for it, with null-safe access to the first merchant.
 */
package com.bravilio.featureGlobal.common.models.sale

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.sale.merchant.Merchant
import com.bravilio.models.Data
import com.bravilio.models.scan.SaleShippingType
import java.io.Serializable

data class Capacity(
    @SerializedName("capacity_id") var capacityId: Int,
    @SerializedName("capacity_label") var capacityLabel: String,
    @SerializedName("capacity_volume") var capacityVolume: Int,
    @SerializedName("capacity_volume_label") var capacityVolumeLabel: String,
    @SerializedName("shipping_types") var shippingTypes: List<SaleShippingType>? = null,
    @SerializedName("merchants") var merchants: List<Merchant>
) : Data, Serializable {
    /**
     * Yields the first merchant, or null for an empty list, where first() alone would throw
     * NoSuchElementException.
     */
    fun getFirstMerchant(): Merchant? {
        return if (this.merchants.isNotEmpty()) {
            this.merchants.first()
        } else {
            null
        }
    }

    /** The first merchant, read as a property. */
    @get:JvmName("firstMerchant")
    val firstMerchant: Merchant? get() = getFirstMerchant()
}
