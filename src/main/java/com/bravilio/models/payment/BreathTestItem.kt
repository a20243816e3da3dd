/*
 * Gson-mapped line item with an EAN, two texts, a quantity and optional package options.
 */
package com.bravilio.models.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * quantity has no default, so every constructor call must supply it; the JSON key package maps to
 * packageOptions.
 */
data class BreathTestItem(
    @SerializedName("ean")
    val ean: String? = null,
    @SerializedName("text1")
    var text1: String? = null,
    @SerializedName("text2")
    var text2: String? = null,
    @SerializedName("quantity")
    var quantity: Int,
    @SerializedName("package")
    var packageOptions: Package? = null
) : Data, Serializable
