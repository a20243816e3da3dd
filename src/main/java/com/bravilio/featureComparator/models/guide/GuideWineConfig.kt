/*
 * Gson root of the guide config, holding the food and type setting lists; only types is var and
 * can be replaced.
 */
package com.bravilio.featureComparator.models.guide

import com.google.gson.annotations.SerializedName

data class GuideWineConfig(
    @SerializedName("foods") val foods: List<GuideFoodConfig>,
    @SerializedName("types") var types: List<GuideTypeConfig>
)
