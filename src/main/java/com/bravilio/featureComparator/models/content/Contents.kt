package com.bravilio.featureComparator.models.content

import com.google.gson.annotations.SerializedName

/**
 * A counter shown with an instant scan (its kind, title, subtitle and whether it is highlighted).
 */
data class Contents(
    @SerializedName("type") val type: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("highlight") val highlight: Boolean?
)
