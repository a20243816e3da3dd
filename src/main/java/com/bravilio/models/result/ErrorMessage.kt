/*
 * Gson-mapped error payload: code defaults to empty, message may be null.
 */
package com.bravilio.models.result

import com.google.gson.annotations.SerializedName

data class ErrorMessage(
    @SerializedName("code")
    val code:String = "",
    @SerializedName("message")
    val message: String? = null
)
