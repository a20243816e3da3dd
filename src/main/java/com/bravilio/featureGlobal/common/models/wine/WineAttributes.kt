/*
 * Wine details read from JSON: alcohol level and bio stay strings, the default vintage is an Int,
 * and service temperature and aging potential are Intervals.
 */
package com.bravilio.featureGlobal.common.models.wine

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class WineAttributes(
    @SerializedName("alcohol_level")
    val alcoholLevel: String,
    @SerializedName("bio")
    val bio: String,
    @SerializedName("default_vintage")
    val defaultVintage: Int,
    @SerializedName("service_temperature")
    val serviceTemperature: Interval,
    @SerializedName("aging_potential")
    val agingPotential: Interval
) : Data
