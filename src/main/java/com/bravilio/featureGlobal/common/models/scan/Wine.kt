/*
 * Gson model that fills the base Wine model's properties from JSON. Vintage, ProductSummary and
 * ScanLite read names, places, ratings and sweetness from it, and it is open, so other classes may
 * extend it.
 */
package com.bravilio.featureGlobal.common.models.scan

import com.google.gson.annotations.SerializedName
import com.bravilio.models.scan.productSummary.vintage.wine.Country
import com.bravilio.models.scan.productSummary.vintage.wine.Doc
import com.bravilio.models.scan.productSummary.vintage.wine.Macaron
import com.bravilio.models.scan.productSummary.vintage.wine.Rating
import com.bravilio.models.scan.productSummary.vintage.wine.Region
import com.bravilio.models.scan.productSummary.vintage.wine.Sweetness
import com.bravilio.models.scan.productSummary.vintage.wine.WineType
import com.bravilio.models.scan.productSummary.vintage.wine.winery.Winery

/**
 * Most keys match the property names, except community, which feeds communityRating, and
 * available_sale, which feeds availableSale. currentPage has no SerializedName, so Gson matches it
 * by its field name, and it is 0 when built in Kotlin without that argument.
 */
open class Wine(
    @SerializedName("id")
    override val id: Int,
    @SerializedName("name")
    override var name: String,
    @SerializedName("description")
    override val description: String?,
    @SerializedName("type")
    override var type: WineType?,
    @SerializedName("community")
    override val communityRating: Rating?,
    @SerializedName("winery")
    override val winery: Winery?,
    @SerializedName("region")
    override val region: Region?,
    @SerializedName("doc")
    override val doc: Doc?,
    @SerializedName("country")
    override val country: Country?,
    @SerializedName("image")
    override val image: String,
    @SerializedName("available_sale")
    override val availableSale: Boolean,
    @SerializedName("macaron")
    override val macaron: Macaron?,
    @SerializedName("alcohol_level")
    override val alcoholLevel: Float?,
    @SerializedName("sweetness")
    override val sweetness: Sweetness?,
    override var currentPage: Int = 0,
): com.bravilio.models.scan.productSummary.vintage.wine.Wine()
