/*
 * Holds one page of search results parsed from JSON by Gson, with the page number, page count, row
 * count and an attribution token.
 */
package com.bravilio.featureGlobal.common.models.search

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import com.bravilio.models.Infos
import java.io.Serializable

/**
 * Fields are non-null in Kotlin, but Gson sets them by reflection, so an absent key can still
 * leave a null.
 */
data class SearchWrapper(
        @SerializedName("list_name") val listName: String,
        @SerializedName("items") val items: List<Infos>,
        @SerializedName("page") val page: Int,
        @SerializedName("pageCount") val pageCount: Int,
        @SerializedName("attribution_token") val attributionToken: String,
        @SerializedName("rowCount") val rowCount: Int
) : Data, Serializable
