/*
 * Gson-mapped named place whose lng and lat coordinates default to 0.0, though null stays allowed.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class BraviLioLocation(
    @SerializedName("lng")
    val longitude: Double? = 0.0,
    @SerializedName("lat")
    val latitude: Double? = 0.0,
    @SerializedName("name")
    var name: String = ""
) : Data, Serializable
