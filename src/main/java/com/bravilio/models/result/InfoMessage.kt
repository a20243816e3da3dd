/*
 * Gson model of an informational reply carrying code, id and message, each nullable.
 */
package com.bravilio.models.result

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class InfoMessage(
    @SerializedName("code") val code: String?,
    @SerializedName("id") val id: String?,
    @SerializedName("message") val message: String?
):Data
