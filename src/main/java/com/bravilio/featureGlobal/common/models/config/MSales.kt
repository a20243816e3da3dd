/*
 * Top of the MSales → MOrder → MConfirmation chain, each level one Gson-mapped field.
 */
package com.bravilio.featureGlobal.common.models.config

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

class MSales(
    @SerializedName("order") val order: MOrder
) : Data, Serializable
