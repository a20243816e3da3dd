/*
 * Gson-mapped, Serializable model of one vintage year of a sale and its capacities, with lookups
 * that return null instead of throwing on an empty list or no match.
 */
package com.bravilio.featureGlobal.common.models.sale

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.sale.merchant.Merchant
import com.bravilio.models.Data
import java.io.Serializable

data class Sale(
    @SerializedName("vintage_id") var vintageId: Int,
    @SerializedName("year") var year: Int,
    @SerializedName("capacities") var capacities: List<Capacity>
) : Data, Serializable {

    /**
     * A null id never matches, since capacityId is a non-null Int.
     */
    fun firstCapacityById(id: Int?): Capacity? {
        return capacities.firstOrNull { it.capacityId == id }
    }

    fun getFirstCapacity(): Capacity? {
        return if (this.capacities.isNotEmpty()) {
            this.capacities.first()
        } else {
            null
        }
    }

    /**
     * Null if capacities is empty or the first capacity has no merchants; later capacities are not
     * checked.
     */
    fun getFirstMerchant(): Merchant? {
        return this.getFirstCapacity()?.getFirstMerchant()
    }

    /** The first capacity, read as a property. */
    @get:JvmName("firstCapacity")
    val firstCapacity: Capacity? get() = getFirstCapacity()

    /** The first capacity's first merchant, read as a property. */
    @get:JvmName("firstMerchant")
    val firstMerchant: Merchant? get() = getFirstMerchant()
}
