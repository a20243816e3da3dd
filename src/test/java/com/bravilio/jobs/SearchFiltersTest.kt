package com.bravilio.jobs

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.bravilio.Program
import com.bravilio.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Filters picked in the search screen, then in the results' full filters screen, narrow the
 * wines the backend lists; a search deep link's filters do the same; "Disponible à la vente"
 * reloads the results from their first page.
 */
@RunWith(RobolectricTestRunner::class)
class SearchFiltersTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun pickedColoursNarrowTheResults() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main) // the tutorial, shown over the main screen on a first visit
        tap("Vous recherchez un vin ?", substring = true)
        val search = Program.next(main)
        tap("Blanc")
        tap("Voir les résultats")
        val results = Program.next(search)
        assertEquals("com.bravilio.featureGlobal.search.ui.ResultsSearchActivity", results.javaClass.name)
        Program.waitUntil { shows("3 résultats") }
        tap("Filtrer par")
        Program.waitUntil { shows("Filtrer") }
        tap("Effervescent")
        tap("Voir les résultats")
        Program.waitUntil { shows("5 résultats") }
    }

    /**
     * Rules of a search deep link's query: a "name[]" key selects the tag of that filter, a value
     * that is no tag id is ignored (error path), and the sort filter's key picks the order.
     */
    @Test
    fun aSearchLinkSelectsItsFiltersAndSort() {
        val splash = Program.next(Program.launchSignedIn())
        val link = "https://dl.cellarapp.example/search?wine_type[]=4&region[]=champagne&sort_by=2"
        val main = Program.start(Program.nextIntent(splash).putExtra("APPLINK", link))
        var intent = Program.nextIntent(main)
        while (intent.component?.className?.endsWith(".TutoActivity") == true) intent = Program.nextIntent(main)
        Program.start(intent)
        Program.waitUntil { shows("2 résultats") }
        val texts = Label.texts(compose)
        val cheaper = texts.indexOfFirst { "Crémant Brut" in it }
        assertTrue(cheaper in 0 until texts.indexOfFirst { "Brut Réserve" in it })
    }

    /** With page 2 fetched at the results' end, "Disponible à la vente" reloads page 1, whose end fetches page 2 again. */
    @Test
    fun theAvailableSwitchReloadsFromTheFirstPage() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main)
        tap("Vous recherchez un vin ?", substring = true)
        val search = Program.next(main)
        tap("Voir les résultats")
        Program.next(search)
        Program.waitUntil { shows("12 résultats") } // every wine is on sale; a page holds 10, by name
        val last = { Label.texts(compose).count { "Vieilles Vignes" in it } }
        val before = last()
        val toEnd = { Program.waitUntil { compose.onAllNodes(hasScrollAction()).onLast().performTouchInput { swipeUp() }; last() > before } }
        toEnd()
        tap("Disponible à la vente")
        Program.waitUntil { last() == before }
        toEnd()
    }

    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes(false).isNotEmpty()

    /** Waits until [text] shows, then taps its last node (the screen on top). */
    private fun tap(text: String, substring: Boolean = false) {
        Program.waitUntil { compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes(false).isNotEmpty() }
        compose.onAllNodes(hasText(text, substring)).onLast().performClick()
    }
}
