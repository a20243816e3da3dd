/*
 * Describes one food that pairs with a vintage, parsed from JSON, plus a selection flag the app
 * can change.
 */
package com.bravilio.models.scan.productSummary.vintage

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * The selected property has no annotation, so Gson matches it by its own name, and it stays
 * mutable after parsing.
 */
data class FoodPairings(
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("detailled")
        val detailled: String,
        @SerializedName("url")
        val url: String,
        var selected: Boolean = false)
    : Data, Serializable
