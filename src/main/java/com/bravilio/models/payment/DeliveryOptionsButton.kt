/*
 * Describes a delivery-options button: its enabled state and label, both mapped from JSON and
 * required.
 */
package com.bravilio.models.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class DeliveryOptionsButton (

        @SerializedName("enabled") var enabled: Boolean,
        @SerializedName("label") var label: String

): Data, Serializable
