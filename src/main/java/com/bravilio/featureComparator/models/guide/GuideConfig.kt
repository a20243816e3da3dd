package com.bravilio.featureComparator.models.guide

import com.google.gson.annotations.SerializedName

/**
 * Guide configuration from `instant/config/all`: the foods and wine types the guides offer, and
 * the merchant (and its CMS ids) of the shop whose panonceau was sent.
 */
data class GuideConfig(
    @SerializedName("wine") val wine: GuideWineConfig,
    @SerializedName("merchant_id") val merchantId: Int?,
    @SerializedName("strapi_merchant_ids") val strapiMerchantIds: List<Int>?
)
