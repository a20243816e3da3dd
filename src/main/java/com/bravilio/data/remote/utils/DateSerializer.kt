/*
 * Writes a Date as a JSON string in UTC with milliseconds and a literal trailing Z, the shape
 * DateDeserializer's first pattern reads back.
 */
package com.bravilio.data.remote.utils

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateSerializer : JsonSerializer<Date> {

    override fun serialize(date: Date, type: Type, context: JsonSerializationContext?): JsonElement {
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        // The zero offset here is what makes the literal Z accurate.
        df.timeZone = TimeZone.getTimeZone("utc")
        val utcTime = df.format(date)
        return JsonPrimitive(utcTime)
    }
}
