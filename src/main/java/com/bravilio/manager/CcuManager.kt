package com.bravilio.manager

import com.reach5.identity.sdk.core.models.ProfileAddress
import com.bravilio.models.payment.Address
import com.bravilio.models.payment.Person
import com.bravilio.models.payment.StreetAddress
import com.bravilio.utils.convertAsciiToQuote

import org.json.JSONObject

/**
 * Extensions
 */

fun ProfileAddress.getStreetNumber(): String? {
    // streetAddress holds a JSON object; null or blank means there is no street data.
    if (streetAddress.isNullOrBlank())
        return null

    // JSONObject throws JSONException when the text is not valid JSON; a missing key yields null
    // instead.
    return JSONObject(this.streetAddress!!).run {
        if (!has("street_number"))
            return null

        convertAsciiToQuote(this["street_number"].toString())
    }
}

fun ProfileAddress.getStreet(): String? {
    if (streetAddress.isNullOrBlank())
        return null

    return JSONObject(this.streetAddress!!).run {
        if (!has("street"))
            return null

        convertAsciiToQuote(this["street"].toString())
    }
}

fun ProfileAddress.getAdditionalAddress(): String? {
    if (streetAddress.isNullOrBlank())
        return null

    return JSONObject(this.streetAddress!!).run {
        if (!has("additional_address"))
            return null

        convertAsciiToQuote(this["additional_address"].toString())
    }
}

/**
 * Null only when both parts are missing; blank parts are skipped, e.g. number "12" and street
 * "Main St" give "12 Main St".
 */
fun ProfileAddress.addressToString(): String? {
    val streetData = getStreet()
    val streetNumberData = getStreetNumber()

    if ((streetData == null) && (streetNumberData == null)) {
        return null
    }

    var address = ""

    if (!streetNumberData.isNullOrBlank()) {
        address = streetNumberData.plus(" ")
    }

    if (!streetData.isNullOrBlank()) {
        address = address.plus(streetData)
    }
    return address

}

/**
 * Null unless the street part is non-blank and at least one of postal code or locality is set,
 * e.g. "12 Main St, 1000 Town".
 */
fun ProfileAddress.fullAddress(): String? {
    var address = addressToString()
    if (address.isNullOrBlank() || (postalCode.isNullOrBlank() && locality.isNullOrBlank())) {
        return null
    }
    if (!postalCode.isNullOrBlank()) {
        address = address.plus(", $postalCode")
    }
    if (!locality.isNullOrBlank()) {
        address = address.plus(" $locality")
    }
    return address
}

fun ProfileAddress.localityPartAddress(): String {
    var address = ""
    if (!postalCode.isNullOrBlank()) {
        address = address.plus(postalCode)
    }
    if (!locality.isNullOrBlank()) {
        address = address.plus(" $locality")
    }
    return address
}

/**
 * recipient is parsed as JSON too; a missing "firstname" key gives null.
 */
fun ProfileAddress.stringRecipientToFirstname(): String? {
    if (recipient.isNullOrBlank())
        return null

    return JSONObject(this.recipient!!).run {
        if (!has("firstname"))
            return null

        convertAsciiToQuote(this["firstname"].toString())
    }
}

fun ProfileAddress.stringRecipientToLastname(): String? {
    if (recipient.isNullOrBlank())
        return null

    return JSONObject(this.recipient!!).run {
        if (!has("lastname"))
            return null

        convertAsciiToQuote(this["lastname"].toString())
    }
}

/**
 * Null unless both names are present.
 */
fun ProfileAddress.fullName(): String? {
    val firstName = stringRecipientToFirstname()
    val lastName = stringRecipientToLastname()

    return if (firstName != null && lastName != null) {
        "$firstName $lastName"
    } else null
}

fun ProfileAddress.fullContactDetails() = "${fullName()}, ${fullAddress()}"

/**
 * Each getter parses the JSON again, and any field may be null.
 */
fun ProfileAddress.toAddressRequest() = Address(
    isDefault,
    Person(stringRecipientToFirstname(), stringRecipientToLastname(), phoneNumber),
    StreetAddress(getStreetNumber(), getStreet()),
    locality,
    postalCode,
    country
)
