/*
 * Optional cellar details for a scanned product, with every field nullable and defaulting to null.
 */
package com.bravilio.models.local.scan

import com.bravilio.models.scan.productSummary.vintage.FoodPairings

data class ProductCellarInfo(
    val foodPairings: List<FoodPairings>? = null,
    val quantity: Int? = null,
    val capacity :Int? = null,
    val rating: Float? = null,
    val peakYear: Int? = null
)
