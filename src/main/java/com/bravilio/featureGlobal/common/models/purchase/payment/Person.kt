/*
 * Describes the recipient named on an Address as Gson-mapped, Serializable data.
 */
package com.bravilio.featureGlobal.common.models.purchase.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * First and last names are required non-null values, stored as firstname and lastname under the
 * keys firstName and lastName; only phoneNumber may be null.
 */
class Person(
    @field:SerializedName("firstName")
    val firstname: String,
    @field:SerializedName("lastName")
    val lastname: String,
    @field:SerializedName("phoneNumber")
    val phoneNumber: String? = null
): Data, Serializable
