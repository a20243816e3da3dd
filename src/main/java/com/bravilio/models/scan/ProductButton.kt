/*
 * Visibility, enablement and message settings for the tasting and cellar buttons, plus a
 * rating-screen flag.
 */
package com.bravilio.models.scan

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class ProductButton(
    @SerializedName("show_tasting")
    val showTasting: Boolean?,

    @SerializedName("enable_tasting")
    val enableTasting: Boolean?,

    @SerializedName("tasting_message")
    val tastingMessage: String?,

    @SerializedName("show_cellar")
    val showCellar: Boolean?,

    @SerializedName("enable_cellar")
    val enableCellar: Boolean?,

    @SerializedName("cellar_message")
    val cellarMessage: String?,

    @SerializedName("rating_screen_on_tasting")
    val ratingScreenOnTasting: Boolean?
): Data, Serializable
