/*
 * Contact details (email, website, phone, fax), declared as non-null strings, read by Gson and
 * Java-Serializable.
 */
package com.bravilio.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Contact (

    @SerializedName("email")
    val email: String,

    @SerializedName("website")
    val website: String,

    @SerializedName("phone")
    val phone: String,

    @SerializedName("fax")
    val fax: String

) : Data, Serializable
