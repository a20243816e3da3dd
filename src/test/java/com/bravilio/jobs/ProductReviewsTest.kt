package com.bravilio.jobs

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import com.bravilio.Program
import com.bravilio.TestBackend
import com.google.android.material.chip.Chip
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On a wine's page found by search, another taster's latest review leads to all the reviews,
 * listed one vintage at a time: the page's vintage first, then the vintage the user picks.
 */
@RunWith(RobolectricTestRunner::class)
class ProductReviewsTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    /** Whether some screen shows [text] now. */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun reviewsFollowTheChosenVintage() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main) // the tutorial
        Program.waitUntil { shown("Vous recherchez un vin ? ") }
        compose.onNodeWithText("Vous recherchez un vin ? ").performClick()
        val search = Program.next(main)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Pierres Blanches")
        compose.onAllNodes(hasSetTextAction())[0].performImeAction()
        val results = Program.next(search)
        Program.waitUntil { compose.onAllNodes(hasText("Les Pierres Blanches", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("Les Pierres Blanches", substring = true))[0].performScrollTo().performClick()
        val product = Program.next(results)
        // Another taster's latest review lies below the fold of the page's list: swipe down to it.
        val page = hasScrollToIndexAction() and hasAnyDescendant(hasText("Ajouter à ma cave"))
        Program.waitUntil { compose.onAllNodes(page).fetchSemanticsNodes().isNotEmpty() }
        val list = compose.onNode(page).fetchSemanticsNode().id
        val link = hasText("Lire tous les avis", substring = true)
        repeat(12) {
            if (compose.onAllNodes(link).fetchSemanticsNodes().isEmpty())
                compose.onNode(SemanticsMatcher("the page") { it.id == list }).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 150f) }
        }
        assertTrue(shown("Iodé, très pur."))
        compose.onNode(link).performScrollTo().performClick()
        val reviews = Program.dialog(product).requireView()
        // The page's vintage, 2020, is chosen first: its one review is listed.
        Program.waitUntil { "1 avis sur le millésime 2020" in Program.texts(reviews) }
        Program.waitUntil { Program.texts(reviews).any { "Iodé, très pur." in it } }
        Program.find(reviews) { it is Chip && it.text.toString() == "2022" }!!.performClick()
        Program.waitUntil { "Aucun avis sur ce millésime" in Program.texts(reviews) }
        assertFalse(Program.texts(reviews).any { "Iodé, très pur." in it })
    }
}
