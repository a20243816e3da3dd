package com.bravilio.featureGlobal.common.models.timeline

import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.models.Data
import com.google.gson.annotations.SerializedName

/**
 * One timeline entry: a contact's scan (wine, date, rating and the contact who scanned it).
 */
data class TimelineItem(
    @SerializedName("scan")
    val scan: Scan? = null,
) : Data
