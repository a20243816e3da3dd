package com.bravilio.featureComparator.models.guide

import com.google.gson.annotations.SerializedName

/**
 * Result row that only shows a section title.
 */
data class GuideResultItemSeparator(
    @SerializedName("text") val text: String?
) : GuideResultItemContent()
