/*
 * Splits the street part of an Address into a number and a street name, both optional strings that
 * default to null.
 */
package com.bravilio.featureGlobal.common.models.purchase.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

class StreetAddress(
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("street")
    val street: String? = null
): Data, Serializable
