package com.bravilio.featureComparator.models.guide

import com.google.gson.annotations.SerializedName

/**
 * Result row of a recommended appellation: its wine type, name, dishes, taste macaron and the
 * banner of its region.
 */
data class GuideResultItemDoc(
    @SerializedName("type") val type: GuideResultTypeColor?,
    @SerializedName("doc_name") val docName: String?,
    @SerializedName("food_pairing_urls") val foodPairingUrls: List<String>,
    @SerializedName("macaron") val macaron: GuideResultMacaron?,
    @SerializedName("banner_region_url") val bannerRegionUrl: String?
) : GuideResultItemContent()
