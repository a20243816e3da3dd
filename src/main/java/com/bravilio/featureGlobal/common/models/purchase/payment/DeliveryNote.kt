/*
 * Holds delivery instructions for an Address, and elevator defaults to false when the constructor
 * is not given a value.
 */
package com.bravilio.featureGlobal.common.models.purchase.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

class DeliveryNote(
    @SerializedName("elevator")
    val elevator: Boolean = false
): Data, Serializable
