/*
 * A closed game read from JSON. Unlike GamePending, it also carries a score, an optional opponent
 * and an optional winner string.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class GameClosed(
    @SerializedName("id") var id: Int,
    @SerializedName("status") var status: Status,
    @SerializedName("score") var score: Score,
    @SerializedName("opponent") var opponent: Opponent?,
    @SerializedName("winner") var winner: String?
) : Data, Game
