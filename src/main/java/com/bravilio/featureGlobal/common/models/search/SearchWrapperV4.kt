/*
 * Holds one page of wine search results parsed from JSON, with paging counts, a server message and
 * a flag for too many matches.
 */
package com.bravilio.featureGlobal.common.models.search

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.scan.Wine
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Unlike SearchWrapper, items are Wine objects, with no list name or attribution token.
 */
data class SearchWrapperV4(
        @SerializedName("message") val message: String,
        @SerializedName("items") val items: List<Wine>,
        @SerializedName("page") val page: Int,
        @SerializedName("pageCount") val pageCount: Int,
        @SerializedName("rowCount") val rowCount: Int,
        @SerializedName("too_many_results") val tooManyResults: Boolean
) : Data, Serializable
