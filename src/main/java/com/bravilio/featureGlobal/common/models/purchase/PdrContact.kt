package com.bravilio.featureGlobal.common.models.purchase

import com.bravilio.models.Data
import com.google.gson.annotations.SerializedName

/**
 * How to reach a pickup point: its phone number.
 */
data class PdrContact(
    @SerializedName("phone") val phone: String,
) : Data
