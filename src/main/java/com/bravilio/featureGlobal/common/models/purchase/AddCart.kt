/*
 * Gson model pairing a millesime with a price and a per-litre price, all nullable, and
 * Serializable as well as Data.
 */
package com.bravilio.featureGlobal.common.models.purchase

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class AddCart(
    @SerializedName("millesime")
    val millesime: String?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("price_per_liter")
    val priceLiter : Double?
) : Data, Serializable {

}
