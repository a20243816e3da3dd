/*
 * Carries one page of Doc entries from a paged list response.
 */
package com.bravilio.models.scan.productSummary.vintage.wine

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

/**
 * The page and pageCount properties track position across pages.
 */
data class DocsWrapper(
    @SerializedName("items")
    val items: List<Doc>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("pageCount")
    val pageCount: Int
) : Data
