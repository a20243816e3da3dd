package com.bravilio.featureComparator.models.guide

import com.google.gson.annotations.SerializedName

/**
 * Colours of a wine type, as hex strings without `#` (see `formalizeColorString`).
 */
data class GuideResultColor(
    @SerializedName("text_selected") val textSelected: String,
    @SerializedName("text_unselected") val textUnselected: String,
    @SerializedName("background") val background: String
)
