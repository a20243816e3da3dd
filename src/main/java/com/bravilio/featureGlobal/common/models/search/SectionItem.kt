package com.bravilio.featureGlobal.common.models.search

import com.bravilio.models.Data
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One section of a wine search (a wine type): its id, slug, name and number of wines found.
 */
data class SectionItem(
    @SerializedName("id") val id: Int,
    @SerializedName("slug") val slug: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("count") val count: Int,
) : Data, Serializable
