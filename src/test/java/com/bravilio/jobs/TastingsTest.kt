package com.bravilio.jobs

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.viewmodels.TastingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * The account menu's "Dégustations" opens the signed-in user's tastings, loaded from the
 * backend; the heart filter keeps her favourites.
 */
@RunWith(RobolectricTestRunner::class)
class TastingsTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun theAccountMenuListsMyTastings() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.click(main.window.decorView, "Mon compte")
        Program.waitUntil { compose.onAllNodesWithText("Dégustations").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Dégustations").performClick()
        val tastings = Program.next(main)
        assertEquals("com.bravilio.featureGlobal.account.ui.TastingsActivity", tastings.javaClass.name)
        for (wine in listOf("Château Lamarque-Boisé", "Cuvée Silex", "Château des Oliviers"))
            Program.waitUntil { compose.onAllNodesWithText(wine, substring = true).fetchSemanticsNodes().isNotEmpty() }

        // the heart filter lists her favourite only
        compose.onNodeWithText(tastings.getString(R.string.filter)).performClick()
        Program.waitUntil { shows("Château Lamarque-Boisé") && !shows("Cuvée Silex") && !shows("Château des Oliviers") }
    }

    /** The search keeps the tastings whose wine matches the term; a term none matches empties the list. */
    @Test
    fun searchingMyTastingsKeepsTheMatchesOnly() {
        openTastings()
        // the title's tappable siblings: back, search, favourites filter, "Ajouter un vin"
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Mes dégustations")))[1].performClick()

        search("silex")
        Program.waitUntil { shows("Cuvée Silex") && !shows("Château des Oliviers") && !shows("Château Lamarque-Boisé") }
        compose.onNode(hasSetTextAction()).performTextClearance()
        search("Introuvable")
        Program.waitUntil { shows("pas de dégustations") && !shows("Cuvée Silex") }
    }

    /** A heart tapped on a tasting makes it a favourite at the backend (PATCH scan/{id}); the reloaded list shows it so. */
    @Test
    fun aHeartMakesTheTastingAFavourite() {
        openTastings()
        val tastings = get<TastingsViewModel>(TastingsViewModel::class.java).resultsWrapper
        val silex = tastings.value!!.single { it.wineName == "Cuvée Silex" }
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Cuvée Silex", substring = true)), useUnmergedTree = true)[0]
            .performScrollTo().performClick()
        Program.waitUntil {
            ProductPage.backendScan(silex.scanId).get("favorite").asBoolean &&
                tastings.value!!.single { it.scanId == silex.scanId }.let { it !== silex && it.favorite }
        }
    }

    /** Launches signed in and opens "Dégustations" from the account menu, once the list is loaded. */
    private fun openTastings() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main)
        Program.click(main.window.decorView, "Mon compte")
        Program.waitUntil { compose.onAllNodesWithText("Dégustations").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Dégustations").performClick()
        Program.next(main)
        Program.waitUntil { shows("Château des Oliviers") }
    }


    /** Types [term] in the search bar and submits it with the keyboard's action key. */
    private fun search(term: String) {
        compose.onNode(hasSetTextAction()).performTextInput(term)
        compose.onNode(hasSetTextAction()).performImeAction()
    }

    /** Whether some node shows [text]. */
    private fun shows(text: String) =
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
}
