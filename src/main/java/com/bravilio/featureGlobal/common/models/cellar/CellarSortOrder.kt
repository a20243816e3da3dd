/*
 * Holds one sort option parsed by Gson: display_name fills displayName, and an unannotated
 * selected flag starts false.
 */
package com.bravilio.featureGlobal.common.models.cellar

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class CellarSortOrder(
    @SerializedName("name")
    val name: String,
    @SerializedName("display_name")
    val displayName: String,
    var selected: Boolean = false
) : Data, Serializable
