/*
 * Gson model of the combined configuration payload: the main config and locales, plus wine and
 * cellar sections that may be null.
 */
package com.bravilio.featureGlobal.common.models.config

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class ConfigAll (
        @SerializedName("config")
        val config: Config,
        @SerializedName("locales")
        val locales: LocaleConfig,
        @SerializedName("wine")
        val wine: WineConfig?,
        @SerializedName("cellar")
        val cellar: CellarConfig?
): Data
