/*
 * Parses JSON date strings into Date values for Gson. It first tries a pattern whose trailing Z is
 * a literal character, then one whose Z is a numeric offset such as +0200; both read in GMT, so
 * the literal-Z form is taken as UTC.
 */
package com.bravilio.data.remote.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateDeserializer : JsonDeserializer<Date?> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        element: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): Date? {
        val date = element.asString
        var finalDate = getDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // Null from the first pattern triggers the offset pattern; if that also fails the field
        // becomes null instead of throwing.
        if (finalDate == null) {
            finalDate = getDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        }
        return finalDate
    }

    private fun getDate(date: String, format: String): Date? {
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
        return try {
            dateFormat.parse(date)
        } catch (e: ParseException) {
            null
        }
    }
}
