/*
 * Model of one cellar entry, pairing its stock counts with the scan it came from. Its methods turn
 * that scan into a product info card, adding a cellar section with quantity, capacity, rating,
 * peak year and a shortened food-pairing list.
 */
package com.bravilio.featureGlobal.common.models.cellar

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.models.Data
import com.bravilio.models.local.scan.ProductCellarInfo
import com.bravilio.models.local.scan.ProductInfoCard
import com.bravilio.models.scan.productSummary.vintage.FoodPairings

data class CellarItem(
    @SerializedName("id") val id: String,
    @SerializedName("capacity") val capacity: Int,
    @SerializedName("quantity") var quantity: Int,
    @SerializedName("scan") val scan: Scan,
) : Data {
    /**
     * Resume and price info come straight from the scan's card; rating is null when the scan has
     * no wine or that wine has no community rating.
     */
    fun getInfoCard(): ProductInfoCard {
        return ProductInfoCard(
            resumeInfo = scan.infoCard.resumeInfo,
            priceInfo = scan.infoCard.priceInfo,
            cellarInfo = getCellarInfo(),
            rating = scan.wine?.communityRating?.rating
        )
    }

    /**
     * rating and peakYear stay null when the scan has no wine or vintage.
     */
    private fun getCellarInfo(): ProductCellarInfo {
        return ProductCellarInfo(
            foodPairings = getFoodpairings(),
            quantity = this.quantity,
            capacity = this.capacity,
            rating = scan.wine?.communityRating?.rating,
            peakYear = scan.vintage?.peakYear
        )
    }

    // At most the first four food pairings, or null when there are none
    fun getFoodpairings(): List<FoodPairings>? {
        // Both a missing vintage and an empty list give null, so callers never get an empty list.
        return if (scan.vintage?.foodPairings.isNullOrEmpty()) {
            null
        } else {
            // Reached only when the list is non-empty, so reading its size through the non-null
            // assertion succeeds.
            if (scan.vintage?.foodPairings?.size!! > 4) {
                // For example, six pairings yield indexes 0 to 3; subList returns a view backed by
                // the vintage's list, not a copy.
                scan.vintage?.foodPairings?.subList(0, 4)
            } else {
                scan.vintage?.foodPairings
            }
        }
    }
}
