/*
 * Gson model of one slice of a user's distribution, which pairs a cellar section color, a
 * percentage and tasting stats with an optional macaron.
 */
package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.cellar.CellarSectionColor
import com.bravilio.models.Data
import com.bravilio.models.scan.productSummary.vintage.wine.Macaron
import java.io.Serializable

/**
 * The percentage arrives as a String, so it must be parsed before any arithmetic; only the two
 * descriptions and the macaron are nullable, and no parameter has a default, so each remaining
 * value must be supplied.
 */
data class Distribution(
        @SerializedName("id")
        val id: Int,
        @SerializedName("description")
        val description: String?,

        @SerializedName("short_description")
        val shortDescription: String?,

        @SerializedName("color")
        val color: CellarSectionColor,

        @SerializedName("percentage")
        val percentage: String,

        @SerializedName("slug")
        val slug: String,
        @SerializedName("user_tasting_stats")

        val userTastingStats: UserTastingStats,

        @SerializedName("macaron")
        val macaron: Macaron?

) : Data,Serializable
