/*
 * Holds one page of scans from a paged listing.
 */
package com.bravilio.featureGlobal.common.models.tasting

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.models.Data

/**
 * Gson maps the JSON keys page, pageCount and rowCount to currentPage, totalPages and
 * totalElements.
 */
data class TastingsWrapper(
    @SerializedName("items")
    val items: List<Scan>,
    @SerializedName("page")
    val currentPage: Int,
    @SerializedName("pageCount")
    val totalPages: Int,
    @SerializedName("pageSize")
    val pageSize: Int,
    @SerializedName("rowCount")
    val totalElements: Int,
) : Data
