/*
 * Maps the JSON keys scan_id and image into a Scan, with scan_id landing in the id property.
 */
package com.bravilio.featureGlobal.common.models.gamification

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

data class Scan(
    @SerializedName("scan_id")
    var id: String,

    @SerializedName("image")
    var image: String
) : Data
