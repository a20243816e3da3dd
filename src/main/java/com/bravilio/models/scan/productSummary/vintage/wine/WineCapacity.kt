/*
 * Describes a capacity option as a GenericItem with id and name, plus a volume and a flag that
 * marks the default.
 */
package com.bravilio.models.scan.productSummary.vintage.wine

import com.google.gson.annotations.SerializedName
import com.bravilio.models.GenericItem

data class WineCapacity(
        @SerializedName("id")
        override var id: Int,
        @SerializedName("name")
        override var name: String,
        @SerializedName("volume")
        val volume: Int = 0,
        @SerializedName("default")
        val default: Boolean = false
): GenericItem()
