/*
 * Holds a reply with a code, an id and a message.
 */
package com.bravilio.models.scan.productSummary.vintage.wine

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models, it implements neither Data nor Serializable.
 */
data class ExpertResponse(
        @SerializedName("code")
        val code: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("message")
        val message: String
)
