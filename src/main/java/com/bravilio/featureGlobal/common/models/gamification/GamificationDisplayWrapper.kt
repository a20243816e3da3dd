/*
 * Two visibility flags decoded by Gson from snake_case JSON keys: one for the floating game button
 * and one for its notification badge.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class GamificationDisplayWrapper (

    @SerializedName("floating_button_enabled")
    var gameFloatingVisible : Boolean,

    @SerializedName("notification_floating_button_enabled")
    var gameBadgeVisible : Boolean

) : Data
