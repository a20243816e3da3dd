/*
 * Holds an account's merchant id and name, and either one is null when its JSON key is absent.
 */
package com.bravilio.featureGlobal.common.models.user.account

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

data class Merchant(
    @SerializedName("id")
    var merchantId: Int? = null,

    @SerializedName("name")
    var merchantName: String? = null,
) : Data, Serializable
