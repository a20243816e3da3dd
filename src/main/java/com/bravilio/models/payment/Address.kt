/*
 * Gson-mapped postal address with an optional person, street, city, postal code and country,
 * serializable through java.io.
 */
package com.bravilio.models.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Open for subclassing; the JSON key zipCode maps to postalCode, and the non-nullable deliveryNote
 * defaults to a new DeliveryNote().
 */
open class Address(
    @SerializedName("default")
    val default: Boolean? = false,
    @SerializedName("person")
    val person: Person? = null,
    @SerializedName("streetAddress")
    val streetAddress: StreetAddress? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("zipCode")
    val postalCode: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("deliveryNote")
    val deliveryNote: DeliveryNote = DeliveryNote()
) : Data, Serializable
