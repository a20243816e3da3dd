/*
 * Wraps a nullable list of integers stored under the JSON key answers.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class AnswersWrapper(
    @SerializedName("answers") var answers: List<Int>?
) : Data
