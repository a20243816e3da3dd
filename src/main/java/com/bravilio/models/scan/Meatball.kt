/*
 * Flags for the compare, share and edit menu actions.
 */
package com.bravilio.models.scan

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class Meatball(
    @SerializedName("compare")
    val compare: Boolean? = false,

    @SerializedName("share")
    val share: Boolean? = false,

    @SerializedName("edit")
    val edit: Boolean? = false
): Data, Serializable
