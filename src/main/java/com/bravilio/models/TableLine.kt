/*
 * One Gson-mapped table row pairing a label with a value, both optional.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName

data class TableLine(
    @SerializedName("label") var label: String? = null,
    @SerializedName("value") var value: String? = null
)
