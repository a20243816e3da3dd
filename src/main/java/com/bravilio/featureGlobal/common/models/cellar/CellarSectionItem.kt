/*
 * Holds one cellar section parsed by Gson, plus a mutable selected flag.
 */
package com.bravilio.featureGlobal.common.models.cellar

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Only selected lacks SerializedName, so Gson maps it under its own field name.
 */
data class CellarSectionItem(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("slug")
    val slug: String,
    @SerializedName("quantity")
    var quantity: Int = 0,
    @SerializedName("color")
    val color: CellarSectionColor?,
    var selected: Boolean = false
) : Data, Serializable
