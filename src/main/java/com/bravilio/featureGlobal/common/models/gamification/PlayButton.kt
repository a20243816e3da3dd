/*
 * Play button state read from JSON: an enabled flag plus an optional label and toast text, with
 * isNew defaulting to false when omitted in Kotlin.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class PlayButton (

    @SerializedName("enabled")
    var enabled: Boolean,

    @SerializedName("text")
    var text: String?,

    @SerializedName("toast_message")
    var toastMessage: String?,

    @SerializedName("is_new")
    var isNew: Boolean = false

) : Data
