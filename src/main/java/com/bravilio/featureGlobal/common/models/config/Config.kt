/*
 * Gson model of the main app configuration, mapping URLs, update, maintenance, review, email,
 * sales, image and sync settings from their JSON keys. Sales data stays a raw JsonObject, and
 * getPromoIcon reads icons from it by hand.
 */
package com.bravilio.featureGlobal.common.models.config

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.review.RatingText
import com.bravilio.models.Data

/**
 * The "personalDataCharterUrl" key is stored as charte. cguUrl, gameRulesUrl, charte and
 * maintenance are var, so they can be reassigned after parsing.
 */
data class Config (
        @SerializedName("siteUrl")
        val siteUrl: String,
        @SerializedName("cguUrl")
        var cguUrl: String,
        @SerializedName("gameRulesUrl")
        var gameRulesUrl: String,
        @SerializedName("personalDataCharterUrl")
        var charte: String,
        @SerializedName("android")
        val androidUpdate: AndroidUpdateConfig,
        @SerializedName("maintenance")
        var maintenance : Boolean,
        @SerializedName("review_rating_texts")
        val ratings : List<RatingText>,
        @SerializedName("default_review_rating")
        val defaultReviewRating: Int,
        @SerializedName("email")
        val emailConfig: EmailConfig,
        @SerializedName("sales")
        val sales: JsonObject,
        @SerializedName("images")
        val images: ImagesConfig,
        @SerializedName("syncWording")
        val syncWording: String,
        @SerializedName("isSyncMandatory")
        val isSyncMandatory: Boolean,
        @SerializedName("fidelityCard")
        val fidelityCard: FidelityCard? = null,
        @SerializedName("accessibility_statement_android")
        val accessibilityStatement: String? = null,
        @SerializedName("cgvUrl")
        val cgvUrl: String? = null
) : Data {
    /**
     * Returns null for a null or blank type, for a missing or non-object "icons" entry, or for an
     * entry that is missing or not a primitive. For example, sales {"icons":{"flash":"f.png"}}
     * with type "flash" yields "f.png".
     */
    fun getPromoIcon(type: String?=null) : String? =
            if (!type.isNullOrBlank() && sales.has("icons")
                    && sales.get("icons").isJsonObject
                    && sales.getAsJsonObject("icons").has(type)
                    && sales.getAsJsonObject("icons").get(type).isJsonPrimitive)
                /**
                 * A number or boolean primitive comes back as its text form.
                 */
                sales.getAsJsonObject("icons").getAsJsonPrimitive(type).asString
            else
                null
}
