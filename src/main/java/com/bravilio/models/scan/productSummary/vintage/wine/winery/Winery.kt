package com.bravilio.models.scan.productSummary.vintage.wine.winery

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Estate that makes a wine, with its way of growing the vines.
 */
data class Winery(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("viticulture")
    val viticulture: Viticulture? = null
) : Data, Serializable

/**
 * Way the vines are grown (organic, biodynamic, sustainable…), shown by its name; the old
 * add-to-cart sheet reads its id (1 and 2 are organic ones).
 */
data class Viticulture(
    @SerializedName("name")
    val name: String?,
    @SerializedName("id")
    val id: Int? = null
) : Data, Serializable
