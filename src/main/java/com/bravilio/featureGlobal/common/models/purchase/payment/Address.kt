/*
 * Describes a delivery address as Gson-mapped, Serializable data, combining Person, StreetAddress
 * and DeliveryNote to cover the recipient, the street and delivery instructions.
 */
package com.bravilio.featureGlobal.common.models.purchase.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.models.Data
import java.io.Serializable

/**
 * Every field except deliveryNote may be null, and deliveryNote defaults to a new DeliveryNote;
 * postalCode is read from and written to the JSON key zipCode.
 */
open class Address(
    @field:SerializedName("label")
    val label: String? = null,
    @field:SerializedName("default")
    val default: Boolean? = false,
    @field:SerializedName("person")
    val person: Person? = null,
    @field:SerializedName("streetAddress")
    val streetAddress: StreetAddress? = null,
    @field:SerializedName("city")
    val city: String? = null,
    @field:SerializedName("zipCode")
    val postalCode: String? = null,
    @field:SerializedName("country")
    val country: String? = null,
    @field:SerializedName("deliveryNote")
    val deliveryNote: DeliveryNote = DeliveryNote()
): Data, Serializable
