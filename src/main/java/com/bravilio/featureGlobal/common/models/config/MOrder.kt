/*
 * Wraps a single confirmation field, the middle link between MSales and MConfirmation.
 */
package com.bravilio.featureGlobal.common.models.config

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

class MOrder(
    @SerializedName("confirmation") val confirmation: MConfirmation
) : Data, Serializable
