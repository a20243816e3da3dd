/*
 * Gson model holding one optional scan, null when the JSON lacks it.
 */
package com.bravilio.featureGlobal.common.models.home

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.scan.Scan

data class CommunityItem(
    @SerializedName("scan")
    val scan: Scan? = null
)
