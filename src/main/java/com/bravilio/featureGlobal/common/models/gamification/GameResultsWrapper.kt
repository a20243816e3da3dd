/*
 * The result payload for one game, joining its status fields with the full list of questions.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

/**
 * Unlike GameClosed, score is nullable here and Game is not implemented.
 */
data class GameResultsWrapper(
    @SerializedName("id") var id: Int,
    @SerializedName("status") var status: Status,
    @SerializedName("score") var score: Score?,
    @SerializedName("opponent") var opponent: Opponent?,
    @SerializedName("winner") var winner: String?,
    @SerializedName("questions") var questions: List<Question>
) : Data
