/*
 * Holds one address with its recipient, street, city, postal code, phone and default flag.
 */
package com.bravilio.models.ccu

data class AddressContent(
    val recipient: Recipient,
    val streetAddress: StreetAddress,
    val city: String,
    val postalCode: String,
    val phoneNumber: String,
    val isDefault: Boolean
)
