package com.bravilio.jobs

import android.webkit.WebView
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The seed user holds a loyalty card (her account carries a shop panel number), so "Mon compte"
 * offers the card entry for holders; the card screen tells her where to see her balance and opens
 * the shop's customer site. A member without a card gets the other entry and is told she has none.
 */
@RunWith(RobolectricTestRunner::class)
class FidelityTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    /** Waits until some screen shows [text] (or a text holding it). */
    private fun waitText(text: String) = Program.waitUntil {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits until some screen shows [text], scrolls to it, clicks it and lets the click run. */
    private fun tap(text: String) {
        waitText(text)
        compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
        compose.waitForIdle()
    }

    @Test
    fun cardHolderIsSentToTheShopSite() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main)
        Program.click(main.window.decorView, "Mon compte")
        tap(main.getString(R.string.menu_card_fid_link))
        val card = Program.next(main)
        waitText("Pour consulter le solde de votre Carte de fidélité")
        tap("Aller sur le site")
        var web: WebView? = null
        Program.waitUntil { compose.waitForIdle(); web = Program.find(card.window.decorView) { it is WebView } as WebView?; web != null }
        assertEquals("https://www.marche-central.example/espace-client/mon-compte", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun memberWithoutCardIsToldToGetOne() {
        val main = Program.next(Program.next(Program.launchSignedIn("lea.girard@exemple.fr", "motdepasse5")))
        Program.nextIntent(main)
        Program.click(main.window.decorView, "Mon compte")
        tap(main.getString(R.string.menu_card_fid_unlink))
        Program.next(main)
        waitText("Vous n'avez pas de Carte de fidélité associée à votre compte.")
    }
}
