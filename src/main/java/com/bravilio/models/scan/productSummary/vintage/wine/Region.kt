/*
 * Describes a wine region with its country, description and image URL; id and name override
 * GenericItem's properties, so a Region can be passed wherever a GenericItem is expected.
 */
package com.bravilio.models.scan.productSummary.vintage.wine

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import com.bravilio.models.GenericItem
import java.io.Serializable

data class Region(
        @SerializedName("id")
        override var id: Int,
        @SerializedName("name")
        override var name: String,
        @SerializedName("country")
        val country: Country?,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("image_url")
        val imageUrl: String? = null
): GenericItem(), Data, Serializable
