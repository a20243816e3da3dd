/*
 * Holds two point totals read from the JSON keys me and opponent.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class Score(
    @SerializedName("me")
    var me: Int,

    @SerializedName("opponent")
    var opponent: Int
) :
    Data
