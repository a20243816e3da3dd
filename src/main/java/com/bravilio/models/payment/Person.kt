/*
 * Holds a person's first name, last name and phone number for Gson, read from camelCase keys, and
 * is both a Data and Serializable.
 */
package com.bravilio.models.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data

import java.io.Serializable

class Person(
        @SerializedName("firstName") val firstname: String? = null,
        @SerializedName("lastName") val lastname: String? = null,
        @SerializedName("phoneNumber") val phoneNumber: String? = null
) : Data, Serializable
