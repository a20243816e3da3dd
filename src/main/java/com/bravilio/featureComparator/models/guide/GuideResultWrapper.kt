/*
 * Gson root that reads the JSON "items" array into a list of GuideResultItem.
 */
package com.bravilio.featureComparator.models.guide

import com.google.gson.annotations.SerializedName

data class GuideResultWrapper(
    @SerializedName("items") val items: List<GuideResultItem>
)
