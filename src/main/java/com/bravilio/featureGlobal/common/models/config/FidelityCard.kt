/*
 * Gson model of fidelity card links. Both URLs are optional and default to null, and this class
 * does not implement Data.
 */
package com.bravilio.featureGlobal.common.models.config

import com.google.gson.annotations.SerializedName

class FidelityCard (
        @SerializedName("tos_url")
        val tosUrl: String? = null,
        @SerializedName("charter_url")
        val charterUrl: String? = null
)
