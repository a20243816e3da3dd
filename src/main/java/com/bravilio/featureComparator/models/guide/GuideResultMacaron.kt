/*
 * Gson model of a guide macaron: an image url, a color string and integer top and bottom
 * positions.
 */
package com.bravilio.featureComparator.models.guide

import com.google.gson.annotations.SerializedName

data class GuideResultMacaron(
    @SerializedName("url") val url: String,
    @SerializedName("color") val color: String,
    @SerializedName("position_top") val positionTop: Int,
    @SerializedName("position_bottom") val positionBottom: Int
)
