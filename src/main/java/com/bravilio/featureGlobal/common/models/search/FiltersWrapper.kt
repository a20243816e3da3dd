/*
 * Gson-mapped response holding the nullable filter list from "items" and a separate nullable sort
 * filter from "sort_by".
 */
package com.bravilio.featureGlobal.common.models.search

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

import java.io.Serializable

data class FiltersWrapper(
    @SerializedName("items") val filters: List<Filter>?,
        @SerializedName("sort_by") val sortFilter: Filter?
) : Data, Serializable
