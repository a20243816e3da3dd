/*
 * Gson model that holds the list of cellar sources, read from the JSON key "sources".
 */
package com.bravilio.featureGlobal.common.models.config

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.cellar.CellarSource
import com.bravilio.models.Data

data class CellarConfig (
    @SerializedName("sources")
    val sources: List<CellarSource>
) : Data
