/*
 * Carries label, message and subtext strings parsed by Gson from JSON keys of the same names.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class Status(
    @SerializedName("label")
    var label: String,

    @SerializedName("message")
    var message: String,

    @SerializedName("subtext")
    var subtext: String


) : Data
