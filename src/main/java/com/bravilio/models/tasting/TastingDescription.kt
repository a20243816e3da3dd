/*
 * Holds three optional tasting notes that Gson reads from the JSON keys visual, nose and taste.
 */
package com.bravilio.models.tasting

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

import java.io.Serializable

/**
 * Each field is nullable, so a JSON key that is missing leaves its field null.
 */
data class TastingDescription constructor(
    @SerializedName("visual")
    val visual: String?,
    @SerializedName("nose")
    val nose: String?,
    @SerializedName("taste")
    val taste: String?
) : Data, Serializable
