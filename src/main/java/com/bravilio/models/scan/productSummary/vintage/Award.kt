/*
 * Holds one award given to a vintage, with its year, read from JSON through Gson using the key
 * named in each annotation.
 */
package com.bravilio.models.scan.productSummary.vintage

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * All five properties are non-null and must be passed to the constructor.
 */
data class Award(
        @SerializedName("id")
        val id: Int,
        @SerializedName("note")
        val note: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("description")
        val description: String,
        @SerializedName("year")
        val year: Int): Data, Serializable
