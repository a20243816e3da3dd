/*
 * Carries one page of countries from a paged list response.
 */
package com.bravilio.models.scan.productSummary.vintage.wine

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

/**
 * The page property is the current page and pageCount the total.
 */
data class CountriesWrapper(
    @SerializedName("items")
    val items: List<Country>,
    @SerializedName("page")
    val page: Int,
    @SerializedName("pageCount")
    val pageCount: Int
) : Data
