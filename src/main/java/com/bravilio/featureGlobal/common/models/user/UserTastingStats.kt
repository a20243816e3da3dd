/*
 * Holds a user's three tasting counts, read from the JSON keys of the same names and writable with
 * Java serialization.
 */
package com.bravilio.featureGlobal.common.models.user

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class UserTastingStats(
    @SerializedName("tasted") val tasted: Int,
    @SerializedName("rated") val rated: Int,
    @SerializedName("commented") val commented: Int
) : Data, Serializable
