/*
 * Pairs a list of review rating texts with a cart top message, both mapped from snake_case JSON
 * keys.
 */
package com.bravilio.featureGlobal.common.models.config

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.review.RatingText
import com.bravilio.models.Data

data class LocaleConfig(
    @SerializedName("review_rating_texts") val ratings: List<RatingText>,
    @SerializedName("cart_top_message") val cartTopMessage: String
) : Data
