package com.bravilio.models.scan.productSummary.vintage.wine

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Colour of a wine (red, white, rosé…): its labels, slug and the chip colours that show it.
 */
data class WineType(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("short_description")
    val shortDescription: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("color")
    val color: SectionColor? = null
) : Data, Serializable
