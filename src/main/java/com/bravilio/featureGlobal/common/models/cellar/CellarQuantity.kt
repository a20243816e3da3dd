/*
 * Gson model wrapping a single quantity value returned for a cellar.
 */
package com.bravilio.featureGlobal.common.models.cellar

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class CellarQuantity(
    @SerializedName("quantity") val quantity: Int,
) : Data
