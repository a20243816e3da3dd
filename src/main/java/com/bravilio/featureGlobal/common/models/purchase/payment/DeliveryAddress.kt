/*
 * Describes a delivery destination mapped from JSON by Gson: recipient, street and locality, with
 * an optional delivery note, PDR information and GLN. Every field except the delivery note is
 * nullable, and the note defaults to a new DeliveryNote.
 */
package com.bravilio.featureGlobal.common.models.purchase.payment

import com.google.gson.annotations.SerializedName
import com.bravilio.featureGlobal.common.models.purchase.PdrInformation
import com.bravilio.models.Data
import com.bravilio.models.payment.DeliveryNote
import com.bravilio.models.payment.Person
import com.bravilio.models.payment.StreetAddress

/**
 * The property postalCode maps to the JSON key zipCode, so renaming it leaves the wire format
 * unchanged.
 */
class DeliveryAddress(
    @SerializedName("label")
    val label: String? = null,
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
    val deliveryNote: DeliveryNote = DeliveryNote(),
    @SerializedName("pdrInformation")
    val pdrInformation: PdrInformation? = null,
    @SerializedName("gln")
    val gln: String? = null
) : Data
