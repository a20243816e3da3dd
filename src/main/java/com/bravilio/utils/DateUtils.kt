/*
 * Date helpers for text input and date windows. formatDate turns day/month/year text into a
 * timestamp string. slashFormatDate adds slashes while a date is typed into a Compose text field.
 * betweenDates compares the current time with optional bounds written in the same timestamp
 * pattern, parsed as UTC.
 */
package com.bravilio.utils

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateUtils {

    companion object {

        /**
         * Returns null when the text does not parse. SimpleDateFormat is lenient by default, so
         * "32/01/2024" rolls over to 1 February instead of failing. "05/03/2024" becomes
         * "2024-03-05T00:00:00.000Z".
         */
        fun String.formatDate(): String? {
            val c: Calendar = Calendar.getInstance()

            return try {
                val parser = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                val newDate = parser.parse(this) ?: return null

                c.time = newDate
                val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                formatter.format(newDate)
            } catch (e: ParseException) {
                null
            }
        }

        /**
         * Acts only when the text grew, so deletions pass through untouched and the user can
         * backspace over a slash. For example, prev "1" and new "12" give "12/" with the cursor at
         * 3.
         */
        fun slashFormatDate(prevValue: String, newValue: TextFieldValue): TextFieldValue {
            return if (prevValue.length < newValue.text.length) {
                val breakToSlash = when {
                    // DATE + SLASH
                    newValue.text.length == 2 && newValue.text[0].toString().matches("""[0-9]+""".toRegex())
                            && newValue.text[1].toString().matches("""[0-9]+""".toRegex())
                    -> true

                    // DATE + SLASH + MONTH + SLASH
                    newValue.text.length == 5 && newValue.text[0].toString().matches("""[0-9]+""".toRegex())
                            && newValue.text[1].toString().matches("""[0-9]+""".toRegex())
                            && newValue.text[3].toString().matches("""[0-9]+""".toRegex())
                            && newValue.text[4].toString().matches("""[0-9]+""".toRegex())
                    -> true

                    // The first digit typed straight after "dd/MM" gets its slash inserted between
                    // the new text's first five characters and that digit.
                    newValue.text.length == 6 &&
                            newValue.text[5].toString().matches("""[0-9]+""".toRegex()) -> {
                        // For example, "12/05" followed by a typed 3 is "12/053", which becomes
                        // "12/05/3" with the cursor at 7, the end of the new text.
                        return TextFieldValue(
                            text = "${newValue.text.take(5)}/${newValue.text[5]}",
                            selection = TextRange(newValue.text.length + 1)
                        )
                    }

                    // Covers a digit typed after two digits with no slash between them, for
                    // example when the slash was deleted. "12" followed by 3 becomes "12/3" with
                    // the cursor at 4.
                    newValue.text.length == 3 &&
                            newValue.text[2].toString().matches("""[0-9]+""".toRegex()) -> {
                        return TextFieldValue(
                            text = "${newValue.text.take(2)}/${newValue.text[2]}",
                            selection = TextRange(newValue.text.length + 1)
                        )
                    }

                    else -> false
                }

                // The slash is appended and the cursor placed after it, so the next digit lands
                // past the separator.
                if (breakToSlash) {
                    TextFieldValue(
                        text = "${newValue.text}/",
                        selection = TextRange(newValue.text.length + 1)
                    )
                } else {
                    newValue
                }
            } else {
                newValue
            }
        }

        /**
         * A null bound is open-ended, and both null always returns true. Both bounds are
         * exclusive, so a current time equal to start or end returns false.
         */
        fun betweenDates(start: String? = null, end: String? = null): Boolean {
            val startDate = start?.let {
                // The trailing Z marks UTC. Unparsable text throws ParseException here, since it
                // is not caught.
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(start)
            }

            val endDate = end?.let {
                SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(end)
            }

            val currentDate = Date()

            // When only one bound is given, only that side is tested. When both are given, the
            // time must lie strictly inside them, otherwise control falls through to false.
            if (startDate != null || endDate != null) {
                if (startDate == null) {
                    return currentDate.before(endDate)
                }

                if (endDate == null) {
                    return currentDate.after(startDate)
                }

                if (currentDate.after(startDate) && currentDate.before(endDate)) {
                    return true
                }
            } else {
                return true
            }
            return false
        }
    }
}
