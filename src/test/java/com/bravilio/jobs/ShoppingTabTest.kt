package com.bravilio.jobs

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import com.bravilio.Program
import com.bravilio.TestBackend
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Signed in, the "Boutique" tab shows the CMS shop page for the user's merchant (Lyon):
 * the Lyon offers, not those of the other merchant (Nantes).
 */
@RunWith(RobolectricTestRunner::class)
class ShoppingTabTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun shoppingTabShowsTheOffersOfTheUsersMerchant() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main) // the tutorial, shown over the main screen on a first visit
        Program.click(main.window.decorView, "Boutique")
        Program.waitUntil { compose.onAllNodesWithText("Foire aux vins à Lyon").fetchSemanticsNodes(false).isNotEmpty() }
        compose.onAllNodesWithText("Les Celliers fêtent la Loire").assertCountEquals(0)
    }
}
