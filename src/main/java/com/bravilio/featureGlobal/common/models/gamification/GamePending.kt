/*
 * A pending game with only an id and a status, sharing the Game marker with GameClosed.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class GamePending(
    @SerializedName("id") var id: Int,
    @SerializedName("status") var status: Status,
) : Data, Game
