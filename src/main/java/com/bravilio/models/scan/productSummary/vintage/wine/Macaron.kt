/*
 * Holds a wine's taste profile on two scales, fruit and character, each with a numeric level and
 * labels for its low and high ends, plus a color string.
 */
package com.bravilio.models.scan.productSummary.vintage.wine

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Both levels are non-null Floats, while the labels, color and slugName may be null.
 */
data class Macaron(
        @SerializedName("fruit_min_label")
        val fruitMinLabel: String?,
        @SerializedName("fruit_max_label")
        val fruitMaxLabel: String?,
        @SerializedName("fruit_level")
        val fruitLevel: Float,
        @SerializedName("character_min_label")
        val characterMinLabel: String?,
        @SerializedName("character_max_label")
        val characterMaxLabel: String?,
        @SerializedName("character_level")
        val characterLevel: Float,
        @SerializedName("hex_color_code")
        val color: String?,
        @SerializedName("slugName")
        val slugName: String?
) : Data, Serializable
