/*
 * Holds one grape of a vintage and its distribution value, parsed from JSON.
 */
package com.bravilio.models.scan.productSummary.vintage

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Every property is nullable, so an absent key leaves it null.
 */
data class Grapes(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("distribution")
        val distribution: Int?
):Data, Serializable
