/*
 * Holds user statistics that Gson reads from snake_case keys: three counts, a favourite region and
 * appellation, and a list of Distribution entries.
 */
package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import com.bravilio.models.scan.productSummary.vintage.wine.Doc
import com.bravilio.models.scan.productSummary.vintage.wine.Region
import java.io.Serializable

/**
 * No parameter has a default, so code that builds this class directly must pass all six values.
 */
data class Stats(
    @SerializedName("total")
    val total: Int,
    @SerializedName("rated")
    val rated: Int,
    @SerializedName("commented")
    val commented: Int,
    @SerializedName("favorite_region")
    val favoriteRegion: Region,
    @SerializedName("favorite_appellation")
    val favoriteAppellation: Doc,
    @SerializedName("distribution")
    val distribution: List<Distribution>
):Serializable, Data
