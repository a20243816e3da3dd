/*
 * Game model decoded from JSON by Gson, whose currentQuestion getter picks the entry of questions
 * at the position given by index.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class GameWrapper (

    @SerializedName("id")
    var id: Int,

    @SerializedName("status")
    var status: Status,

    @SerializedName("index")
    var index: Int,

    @SerializedName("questions")
    var questions: List<Question>

) : Data {

    val currentQuestion: Question?
        get() {
            // An index below zero, or at or past questions.size, gives null instead of throwing;
            // for example, index 3 with three questions gives null.
            if (index >= 0 && index < questions.size) {
                return questions[index]
            }
            return null
        }

}
