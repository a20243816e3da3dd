/*
 * Builds the JSON body for editing a cellar entry, mapping each Kotlin field to a snake_case key.
 */
package com.bravilio.featureGlobal.common.models.cellar

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

/**
 * Quantity is the only required field; the rest default to null, and Gson's default settings leave
 * null fields out of the output.
 */
data class EditCellarPayload(
    @SerializedName("wine_type_id")
    val typeId: Int? = null,
    @SerializedName("year")
    val year: Int? = null,
    @SerializedName("capacity_id")
    val capacityId: Int? = null,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("price")
    val price: Float? = null,
    @SerializedName("price_currency_code")
    val priceCurrencyCode: String? = null,
    @SerializedName("notes")
    val notes: String? = null,
    @SerializedName("cellar_source")
    val cellarSource: CellarSource? = null
) : Data
