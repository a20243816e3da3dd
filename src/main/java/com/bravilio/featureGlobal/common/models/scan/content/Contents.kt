/*
 * Gson-mapped section with display fields (type, title, subtitle, color, highlight) and its
 * ContentItem; every field is nullable, so a missing JSON key leaves null.
 */
package com.bravilio.featureGlobal.common.models.scan.content

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

import java.io.Serializable

data class Contents(
    @SerializedName("type") val type : String?,
    @SerializedName("title") val title : String?,
    @SerializedName("subtitle") val subtitle : String?,
    @SerializedName("color") val color : String?,
    @SerializedName("highlight") val highlight : Boolean?,
    @SerializedName("content") val content: ContentItem?

) : Data, Serializable
