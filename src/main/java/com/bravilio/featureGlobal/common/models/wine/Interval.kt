package com.bravilio.featureGlobal.common.models.wine

import com.google.gson.annotations.SerializedName

/**
 * A range of two whole numbers, bounds included, as WineAttributes reads it for the service
 * temperature and the aging potential. A missing bound stays null.
 */
data class Interval(
    @SerializedName("from")
    val from: Int?,
    @SerializedName("to")
    val to: Int?
)
