/*
 * Gson-mapped timeline content entry that pairs a display string with a scan and extends
 * TimelineContentItem, so it can be held wherever that type is.
 */
package com.bravilio.featureGlobal.common.models.sale

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.models.timeline.TimelineContentItem
import com.bravilio.models.Data

data class SalesCarouselItem(
    @SerializedName("display") val display: String,
    @SerializedName("scan") val scan: Scan
) : TimelineContentItem(), Data
