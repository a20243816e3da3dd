package com.bravilio.models.scan.productSummary.vintage.wine

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import com.bravilio.models.GenericItem
import java.io.Serializable

/**
 * Country a wine comes from, also an entry of the country lookup list.
 */
data class Country(
    @SerializedName("id")
    override var id: Int,
    @SerializedName("name")
    override var name: String
) : GenericItem(), Data, Serializable
