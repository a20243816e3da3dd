/*
 * Gson-mapped icon and text pair listed in ProductSummary's sale_texts; either may be null.
 */
package com.bravilio.featureGlobal.common.models.scan

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

import java.io.Serializable

data class SaleText(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("text")
    val text: String? = null
): Data, Serializable
