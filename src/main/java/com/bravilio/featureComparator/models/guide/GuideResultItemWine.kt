/*
 * Gson model for one wine entry in guide results; each @SerializedName maps a JSON key onto the
 * property, and the class can be used wherever a GuideResultItemContent is expected.
 */
package com.bravilio.featureComparator.models.guide

import com.google.gson.annotations.SerializedName
import com.bravilio.models.scan.productSummary.vintage.wine.Doc
import com.bravilio.models.scan.productSummary.vintage.wine.winery.Winery

/**
 * Only name and type are var, so they can be reassigned after parsing; the nullable fields accept
 * JSON values that are null or missing.
 */
data class GuideResultItemWine(
    @SerializedName("id") val id: Int,
    @SerializedName("name") var name: String,
    @SerializedName("type") var type: GuideResultTypeColor?,
    @SerializedName("banner_region_url") val bannerRegionUrl: String?,
    @SerializedName("food_pairing_urls") val foodPairingUrls: List<String>?,
    @SerializedName("winery") val winery: Winery?,
    @SerializedName("doc") val doc: Doc?,
    @SerializedName("image") val image: String
) : GuideResultItemContent()
