package com.bravilio.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.time.ZonedDateTime
import java.util.Locale

/** The price, volume, vintage and date texts that the product, cart and cellar screens show. */
class FormatsTest {
    private val locale = Locale.getDefault()

    @Before
    fun french() = Locale.setDefault(Locale.FRANCE)

    @After
    fun restore() = Locale.setDefault(locale)

    @Test
    fun pricesVolumesVintagesAndDatesReadAsTheScreensShowThem() {
        assertEquals("12,50 €", 12.5.convertToPriceFormat())
        assertEquals("12,50", 12.5.convertToPriceFormat(withEuro = false))
        assertEquals("46", 3.456.getDecimalPart())
        assertEquals("8,00 €/L", 8.0.convertToPricePerLiterFormat())
        assertEquals(12.5, "12,5".convertToDouble()!!, 0.0)
        // Volumes switch to litres from one litre; vintages of 1850 or less are no year.
        assertEquals("75cl", 750.convertVolume())
        assertEquals("1,5L", 1500.convertVolume())
        assertEquals("2015 - Rouge", 2015.convertToYearWineName("Rouge"))
        assertEquals("Rouge", 0.convertToYearWineName("Rouge"))
        assertNull(1850.convertToYearWineName(null))
        assertEquals("12.5° alc.", 12.5f.convertToAlcoholLevel())
        assertEquals("13° alc.", 13f.convertToAlcoholLevel())
        // Recent dates read as time ago; a time in the future gives none.
        assertEquals("Il y a 3h ", ZonedDateTime.now().minusHours(3).minusMinutes(1).toString().toDateFrom())
        assertEquals("Il y a moins d'une heure", ZonedDateTime.now().minusMinutes(5).toString().toDateFrom())
        assertNull(ZonedDateTime.now().plusHours(2).toString().toDateFrom())
    }
}
