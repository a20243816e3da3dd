/*
 * Request body for creating a scan: an image string plus optional latitude and longitude.
 */
package com.bravilio.models.scan

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class CreateScanPayload(
    @SerializedName("image")
    val image: String,

    @SerializedName("location.lat")
    val latitude: Double?,

    @SerializedName("location.lng")
    val longitude: Double?
): Data
