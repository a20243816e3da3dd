/*
 * Holds one gamification question parsed by Gson from JSON, with its answers, optional opponent
 * and optional scan, and a helper counting its correct answers.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class Question(
    @SerializedName("id")
    var id: Int,

    @SerializedName("index")
    var index: Int,

    @SerializedName("winner")
    var winner: String,

    @SerializedName("content")
    var content: String,

    @SerializedName("is_multiple")
    var isMultiple: Boolean = false,

    @SerializedName("answers")
    var answers: List<Answer>,

    @SerializedName("opponent")
    var opponent: Opponent?,

    @SerializedName("type")
    var type: String,

    @SerializedName("scan")
    var scan: Scan?

    ) : Data {

    /**
     * Walks every answer and counts those whose correct flag is true, so two correct out of four
     * gives 2 and an empty list gives 0.
     */
    fun countRightAnswer(): Int {
        var count = 0
        answers.forEach { if (it.correct) count++ }
        return count
    }
}
