package com.bravilio.jobs

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bravilio.Program
import com.bravilio.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J17: the account menu's "Dégustations" opens the signed-in user's tastings, loaded from the backend. */
@RunWith(RobolectricTestRunner::class)
class TastingsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = TestBackend.stopApp()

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
    }
}
