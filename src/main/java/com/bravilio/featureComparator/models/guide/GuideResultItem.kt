package com.bravilio.featureComparator.models.guide

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * One row of the guide results. `type` is a `GuideResultItemType` value; `content` stays raw JSON
 * until `GuideViewModel.getResults` parses it into `c`, the model of that type.
 */
data class GuideResultItem(
    @SerializedName("type") val type: String?,
    @SerializedName("content") val content: JsonElement?,
    @Transient var c: GuideResultItemContent? = null
)

/**
 * Parent of the parsed contents of a result row (doc, wine or separator).
 */
abstract class GuideResultItemContent
