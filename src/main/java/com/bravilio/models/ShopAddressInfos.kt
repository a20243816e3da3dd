/*
 * Gson-mapped postal address split into street, code and city, each left null when absent.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName

data class ShopAddressInfos(
    @SerializedName("street") var street: String? = null,
    @SerializedName("code") var code: String? = null,
    @SerializedName("city") var city: String? = null
)
