/*
 * Holds one page of Region items along with the page number and page count that arrive with it.
 */
package com.bravilio.models.scan.productSummary.vintage.wine

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class RegionsWrapper (
        @SerializedName("items")
        val items: List<Region>,
        @SerializedName("page")
        val page: Int,
        @SerializedName("pageCount")
        val pageCount: Int
) : Data
