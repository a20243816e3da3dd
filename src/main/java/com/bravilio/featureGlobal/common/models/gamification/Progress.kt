/*
 * Tracks victories against victoriesNeeded plus a count of ticketsToClaim, all read from
 * snake_case JSON keys; for example, 2 of 5 leaves 3 victories to go.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class Progress (

    @SerializedName("victories")
    var victories: Int,

    @SerializedName("victories_needed")
    var victoriesNeeded: Int,

    @SerializedName("tickets_to_claim")
    var ticketsToClaim: Int

) : Data
