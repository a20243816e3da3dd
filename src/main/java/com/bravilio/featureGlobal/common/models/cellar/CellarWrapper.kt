package com.bravilio.featureGlobal.common.models.cellar

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

/**
 * custom wrapper for cellar items with pagination support
 */
data class CellarWrapper(
    @SerializedName("items")
    val items: List<CellarItem>,
    @SerializedName("page")
    val currentPage: Int = 1,
    @SerializedName("pageCount")
    val totalPage: Int = 0,
    @SerializedName("perPage")
    val perPage: Int = 0
) : Data
