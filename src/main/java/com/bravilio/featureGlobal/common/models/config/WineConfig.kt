/*
 * Groups the wine types, food pairings and capacities read from the JSON keys types, foods and
 * capacities, each declared as a non-null list.
 */
package com.bravilio.featureGlobal.common.models.config

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import com.bravilio.models.scan.productSummary.vintage.FoodPairings
import com.bravilio.models.scan.productSummary.vintage.wine.WineCapacity
import com.bravilio.models.scan.productSummary.vintage.wine.WineType

data class WineConfig(
    @SerializedName("types") val types: List<WineType>,
    @SerializedName("foods") val foods: List<FoodPairings>,
    @SerializedName("capacities") val capacities: List<WineCapacity>
) : Data
