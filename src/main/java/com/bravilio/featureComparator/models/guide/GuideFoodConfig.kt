package com.bravilio.featureComparator.models.guide

import com.google.gson.annotations.SerializedName

/**
 * One dish of the food-pairing guide: its id (sent back as `food_id`), its name and its icon url.
 */
data class GuideFoodConfig(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("url") val url: String?
)
