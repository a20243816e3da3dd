/*
 * Holds a street address, with the number and street name kept as separate strings.
 */
package com.bravilio.models.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

import java.io.Serializable

class StreetAddress(
        @SerializedName("number") val number: String? = null,
        @SerializedName("street") val street: String? = null
) : Data, Serializable
