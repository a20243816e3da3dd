/*
 * Holds one page of community scans deserialized by Gson, with page number, page count and page
 * size next to the Scan items.
 */
package com.bravilio.featureGlobal.common.models.home

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.models.Data

data class CommunityWrapper(
    @SerializedName("page")
    val page: Int? = null,
    @SerializedName("pageCount")
    val pageCount: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("items")
    var items: List<Scan>? = null,
) : Data
