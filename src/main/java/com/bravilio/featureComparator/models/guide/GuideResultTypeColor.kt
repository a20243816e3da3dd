/*
 * Gson model of a wine type, with id, long and short descriptions, a slug and a nested
 * GuideResultColor; the slugName key is camelCase, unlike short_description.
 */
package com.bravilio.featureComparator.models.guide

import com.google.gson.annotations.SerializedName

data class GuideResultTypeColor(
    @SerializedName("id") val id: Int,
    @SerializedName("description") val description: String,
    @SerializedName("short_description") val shortDescription: String,
    @SerializedName("slugName") val slugName: String,
    @SerializedName("color") val color: GuideResultColor
)
