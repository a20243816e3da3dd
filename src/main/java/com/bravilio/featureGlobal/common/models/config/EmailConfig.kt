/*
 * Gson model of the support and contact email addresses, read from the "support" and "contact"
 * keys.
 */
package com.bravilio.featureGlobal.common.models.config

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class EmailConfig(
    @SerializedName("support")
    val supportEmail: String,
    @SerializedName("contact")
    val contactEmail: String): Data
