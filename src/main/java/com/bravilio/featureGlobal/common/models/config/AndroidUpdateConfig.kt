/*
 * Gson model that holds the app update settings, read from the JSON key "update".
 */
package com.bravilio.featureGlobal.common.models.config

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class AndroidUpdateConfig (
        @SerializedName ("update")
        val update: UpdateConfig
): Data
