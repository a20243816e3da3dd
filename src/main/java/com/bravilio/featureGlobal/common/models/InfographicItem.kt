/*
 * Gson model of an infographic timeline entry, holding an image value and an optional link.
 */
package com.bravilio.featureGlobal.common.models

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.timeline.TimelineContentItem
import com.bravilio.models.Data

data class InfographicItem(
    @SerializedName("image") val image: String,
    @SerializedName("link") val link: String?,
) : TimelineContentItem(), Data
