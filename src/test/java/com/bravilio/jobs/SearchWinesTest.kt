package com.bravilio.jobs

import android.app.Activity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.bravilio.Program
import com.bravilio.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J11: from the home page's search bar, typing a term in the search screen opens the results
 * screen, which lists the wines the backend matches.
 */
@RunWith(RobolectricTestRunner::class)
class SearchWinesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = TestBackend.stopApp()

    @Test
    fun searchingATermListsTheMatchingWines() {
        searchFromHome("Oliviers")
        Program.waitUntil { compose.onAllNodesWithText("1 résultat").fetchSemanticsNodes(false).isNotEmpty() }
        compose.onAllNodesWithText("Château des Oliviers", substring = true).onFirst().assertExists()
    }

    /** Error path: a term that matches no wine gives the empty-result message. */
    @Test
    fun aTermNoWineMatchesShowsTheEmptyResult() {
        val results = searchFromHome("Introuvable")
        val empty = results.getString(com.bravilio.featureGlobal.R.string.shopping_empty_result)
        Program.waitUntil { compose.onAllNodesWithText(empty).fetchSemanticsNodes(false).isNotEmpty() }
    }

    /** From the home page's search bar, searches [term] and returns the results screen. */
    private fun searchFromHome(term: String): Activity {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main) // the tutorial, shown over the main screen on a first visit
        Program.waitUntil { compose.onAllNodesWithText("Vous recherchez un vin ?", substring = true).fetchSemanticsNodes(false).isNotEmpty() }
        compose.onNodeWithText("Vous recherchez un vin ?", substring = true).performClick()
        val search = Program.next(main)
        assertEquals("com.bravilio.featureGlobal.search.ui.SearchActivity", search.javaClass.name)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(term)
        compose.onAllNodes(hasSetTextAction())[0].performImeAction()
        val results = Program.next(search)
        assertEquals("com.bravilio.featureGlobal.search.ui.ResultsSearchActivity", results.javaClass.name)
        return results
    }
}
