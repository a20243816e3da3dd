/*
 * Gson-mapped wine type: a name plus text and background colors, kept as strings.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName

data class WineType(
    @SerializedName("name") var name: String,
    @SerializedName("text_color") var textColor: String,
    @SerializedName("background_color") var backgroundColor: String
)
