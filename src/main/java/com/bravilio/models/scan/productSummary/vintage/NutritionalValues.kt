package com.bravilio.models.scan.productSummary.vintage

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * One line of a wine's nutrition table, e.g. label "Sucres" with value "2 g".
 */
data class NutritionalValues(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String
) : Data, Serializable
