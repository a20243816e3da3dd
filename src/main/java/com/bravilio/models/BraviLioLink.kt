/*
 * Gson-mapped link target: a path plus a flag marking it external.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName

data class BraviLioLink(
    @SerializedName("external")
    val external: Boolean = false,
    @SerializedName("path")
    val path: String?
) : Data
