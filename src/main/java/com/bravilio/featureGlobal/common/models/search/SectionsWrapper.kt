/*
 * Holds search results grouped into section items, with a row count, message and too-many-results
 * flag, but no paging.
 */
package com.bravilio.featureGlobal.common.models.search

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * A plain class, so equality is by identity.
 */
class SectionsWrapper(
        @SerializedName("items") val items: List<SectionItem>,
        @SerializedName("rowCount") val rowCount: Int,
        @SerializedName("message") val message: String,
        @SerializedName("too_many_results") val tooManyResults: Boolean
) : Data, Serializable
