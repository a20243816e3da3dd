/*
 * Holds the success and error strings of an order confirmation, reached through MSales and MOrder.
 */
package com.bravilio.featureGlobal.common.models.config

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

class MConfirmation(
    @SerializedName("url_ok") val urlSuccess: String,
    @SerializedName("url_error") val urlError: String
) : Data, Serializable
