/*
 * Maps the JSON key elevator to a flag that defaults to false.
 */
package com.bravilio.models.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

class DeliveryNote(
        @SerializedName("elevator") val elevator: Boolean = false
) : Data, Serializable
