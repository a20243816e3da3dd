/*
 * Carries an HTTP status code and optional error text, mapped from "code" and "message" when
 * parsed with Gson.
 */
package com.bravilio.featureGlobal.core.model

import com.google.gson.annotations.SerializedName

/**
 * Because the no-argument Exception constructor is used, the exception's message is null. The text
 * lives only in error.
 */
data class BackendException(@SerializedName("code") val code: Int, @SerializedName("message") val error: String? = null) :
    Exception()
