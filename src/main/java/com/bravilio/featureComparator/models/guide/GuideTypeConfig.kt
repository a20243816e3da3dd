/*
 * Gson model of one guide type setting: image url, title, macaron url, cursor color and the
 * in_food and in_taste flags.
 */
package com.bravilio.featureComparator.models.guide

import com.google.gson.annotations.SerializedName

/**
 * Property names repeat the snake_case JSON keys; color is the only var, and it is nullable, so it
 * can be assigned after parsing.
 */
data class GuideTypeConfig(
    @SerializedName("id") val id: Int,
    @SerializedName("url_image") val url_image: String,
    @SerializedName("title") val title: String,
    @SerializedName("url_macaron") val url_macaron: String,
    @SerializedName("cursor_color") val cursor_color: String,
    @SerializedName("in_food") val in_food: Boolean,
    @SerializedName("in_taste") val in_taste: Boolean,
    @SerializedName("color") var color: GuideResultColor?
)
