/*
 * One answer option read by Gson, where @SerializedName binds each property to its JSON key.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.scan.Wine
import com.bravilio.models.Data

/**
 * Only explanation and wine are nullable, and checked stays a String rather than a Boolean.
 */
data class Answer(
    @SerializedName("id") var id: Int,
    @SerializedName("correct") var correct: Boolean,
    @SerializedName("checked") var checked: String,
    @SerializedName("content") var content: String,
    @SerializedName("explanation") var explanation: String?,
    @SerializedName("wine") var wine: Wine?
) : Data
