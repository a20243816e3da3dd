/*
 * Holds street number, label and extra line, and renders them as single-quoted key/value text.
 */
package com.bravilio.models.ccu

import com.bravilio.utils.convertQuoteToAscii

data class StreetAddress(
    val number: String,
    val label: String,
    val additionnal: String
) {
    /**
     * Rebuilt on each read; each value passes through convertQuoteToAscii before being placed
     * between single quotes.
     */
    val stringJson: String
        get() = "{'street_number':'${convertQuoteToAscii(number)}'," +
                "'street':'${convertQuoteToAscii(label)}'," +
                "'additional_address':'${convertQuoteToAscii(additionnal)}'}"
}
