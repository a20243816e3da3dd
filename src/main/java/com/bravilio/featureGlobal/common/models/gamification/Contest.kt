/*
 * A contest record read from JSON, where start and end stay raw strings with no parsing here.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class Contest(
    @SerializedName("id") var id: Int,
    @SerializedName("closed") var closed: Boolean,
    @SerializedName("start") var start: String,
    @SerializedName("end") var end: String,
) : Data
