/*
 * Groups games into the pending and closed lists read from JSON, and both lists are declared
 * non-null.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class GameLists(
    @SerializedName("pending") var pending: List<GamePending>,
    @SerializedName("closed") var closed: List<GameClosed>,
) : Data
