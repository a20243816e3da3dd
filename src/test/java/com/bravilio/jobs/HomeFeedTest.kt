package com.bravilio.jobs

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.utils.DateUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Signed in, the main screen's home page shows the CMS home-page blocs the backend serves:
 * wines named by id come filled from the catalogue, and a disabled bloc stays hidden; a category's
 * app link opens the search results of its colour.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun homeShowsTheCmsBlocsOfTheBackend() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        assertEquals("com.bravilio.featureGlobal.common.ui.MainActivity", main.javaClass.name)
        Program.nextIntent(main) // the tutorial, shown over the main screen on a first visit
        Program.waitUntil { compose.onAllNodesWithText("Bienvenue !").fetchSemanticsNodes(false).isNotEmpty() }
        compose.onNodeWithText("L'ÉDITO DU MOIS").assertExists()
        compose.onNodeWithText("Notre sélection de l'été").assertExists()
        // The carousel names catalogue wines by id only: the backend fills in their names.
        compose.onAllNodesWithText("Château des Oliviers", substring = true).onFirst().assertExists()
        compose.onAllNodesWithText("Article archivé").assertCountEquals(0)

        compose.onNodeWithText("Blancs").performScrollTo().performClick()
        val results = Program.next(main)
        assertEquals("com.bravilio.featureGlobal.search.ui.ResultsSearchActivity", results.javaClass.name)
        Program.waitUntil { compose.onAllNodes(hasText("3 résultats")).fetchSemanticsNodes(false).isNotEmpty() }
    }

    /** A bloc's display window, sent in UTC ("…Z"), is read in UTC on a device whose zone is ahead of it. */
    @Test
    fun displayWindowBoundsAreReadInUtc() {
        val zone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
            val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            val soon = utc.format(Date(System.currentTimeMillis() + 30 * 60_000))
            assertTrue(DateUtils.betweenDates(end = soon))
            assertFalse(DateUtils.betweenDates(start = soon))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
