/*
 * Holds one appellation entry, with an optional description and region, read from JSON.
 */
package com.bravilio.models.scan.productSummary.vintage.wine

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import com.bravilio.models.GenericItem
import java.io.Serializable

/**
 * It overrides the id and name of GenericItem as var properties mapped to JSON keys.
 */
data class Doc(
        @SerializedName("id")
        override var id: Int,
        @SerializedName("name")
        override var name: String,
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("region")
        val region: Region?)
    : GenericItem(), Data, Serializable
