/*
 * Gson-mapped customer id and email, both nullable yet defaulting to empty strings, and
 * Serializable for Java serialization.
 */
package com.bravilio.featureGlobal.common.models.purchase.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

class Customer(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("email")
    val email: String? = ""
) : Data, Serializable
