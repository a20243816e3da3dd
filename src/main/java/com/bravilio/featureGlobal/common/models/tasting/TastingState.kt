/*
 * Carries the tasting status and screen-control flags for a wine, filled from JSON by Gson through
 * the serialized names. It tells the screen whether the wine was tasted, which buttons to show or
 * enable, and whether to open the rating or cellar form directly.
 */
package com.bravilio.featureGlobal.common.models.tasting

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Every parameter has a default, so keys missing from the JSON leave flags false and the message
 * empty; several property names differ from their JSON keys, such as showBIVForm reading
 * form_show_wine_infos.
 */
data class TastingState(
        @SerializedName("tasted")
        var tasted: Boolean = false,
        @SerializedName("message")
        var message: String? = "",
        @SerializedName("show_button_taste_cellar")
        var showManageButtons: Boolean? = false,
        @SerializedName("button_taste_enabled")
        var tastedEnabled: Boolean? = false,
        @SerializedName("button_show_rating_screen")
        var showRatingScreen: Boolean = false,
        @SerializedName("button_rate_enabled")
        var buttonRateEnabled: Boolean = false,
        @SerializedName("button_edit_enabled")
        var buttonEditEnabled: Boolean = false,
        @SerializedName("directly_show_rating_screen")
        var directlyRatingFormScreen: Boolean = false,
        @SerializedName("directly_show_add_cellar_screen")
        var directlyCellarFormScreen: Boolean = false,
        @SerializedName("form_show_wine_infos")
        var showBIVForm: Boolean = false,
) : Data, Serializable
