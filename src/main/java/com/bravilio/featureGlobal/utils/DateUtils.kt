/*
 * Date helpers for user-entered "dd/MM/yyyy" strings, parsed with the device's default locale.
 */
package com.bravilio.featureGlobal.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

class DateUtils {
    companion object {
        /**
         * Returns true when the birth date is at least 18 years ago, false when parsing yields
         * null, and null when parsing throws; the formatter is lenient by default, so out-of-range
         * days roll over instead of failing.
         */
        fun userIs18Older(date: String): Boolean? {
            val cal = Calendar.getInstance()
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            return try {
                val dateAge: Date? = formatter.parse(date)
                if (dateAge != null) {
                    cal.time = dateAge
                    // birthday formatted as ISO 8601 (result not used)
                    val local1 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    val saveAsISO = local1.format(dateAge)
                    // check user is at least 18 years old
                    val todaysDate: Calendar = GregorianCalendar()
                    // `becomeMajor` is the same Calendar as `todaysDate`, moved back 18 years to
                    // the cutoff instant.
                    val becomeMajor = todaysDate
                    becomeMajor.add(Calendar.YEAR, -18)
                    // A birth date after the cutoff means the user is still under 18, hence the
                    // negation below.
                    val isUser18Old = becomeMajor.before(cal)
                    !isUser18Old
                } else {
                    false
                }
            } catch (e: Exception) {
                return null
            }
        }


        fun isYearMore1900(year: String): Boolean {
            return year.toIntOrNull()?.let {
                // Non-numeric input such as "19a0" gives false.
                it >= 1900}?:false
        }

        fun isDateValid(date: String): Boolean {
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // Strict parsing makes dates like "31/02/2020" throw instead of rolling into March.
            dateFormat.isLenient = false
            return try {
                dateFormat.parse(date)
                true
            } catch (e: ParseException) {
                false
            }
        }

        fun formatDate(date: String?): String? {
            val strArray = date?.split("/")
            // "25/12/2020" becomes "2020-12-25"; a null input or any split size other than three
            // gives null.
            strArray?.let { if(it.size == 3)return String.format("%s-%s-%s", it[2], it[1], it[0])}
            return null
        }
    }
}
