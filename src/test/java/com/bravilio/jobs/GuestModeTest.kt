package com.bravilio.jobs

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import android.app.Activity
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.starter.ui.StarterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the starter, "Continuer en invité" with a birth date, a shop and the terms creates a
 * guest (PUT user/invited) and opens the main screen, where the cellar tab asks for an account;
 * a minor's birth date is refused before any call.
 */
@RunWith(RobolectricTestRunner::class)
class GuestModeTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun aGuestReachesTheMainScreenAndTheCellarAsksForAnAccount() {
        val starter = invitedMode("15/06/1990")
        compose.onNodeWithText("Choisir un magasin").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Choisissez votre magasin")
        compose.onNode(hasSetTextAction() and hasText("Ville ou code postal")).performTextInput("Lyon")
        waitFor("Rhône", substring = true)
        compose.onNode(hasText("Rhône", substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Cave du Vieux Lyon - Saint-Jean")
        compose.onNode(hasText("Cave du Vieux Lyon - Saint-Jean") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Choisir ce magasin").performSemanticsAction(SemanticsActions.OnClick)
        // The terms' tick box is the last clickable beside their text (after the back button and the shop).
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("J'ai lu et j'accepte", substring = true))).onLast()
            .performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Valider").performSemanticsAction(SemanticsActions.OnClick)

        val mainIntent = Program.nextIntent(starter)
        assertEquals("com.bravilio.featureGlobal.common.ui.MainActivity", mainIntent.component!!.className)
        val guest = (starter as StarterActivity).currentUser()!!
        assertTrue(guest.isInvited)
        assertEquals("Cave du Vieux Lyon", guest.account?.merchant?.merchantName)
        val main = Program.start(mainIntent)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivity.action) // a guest gets no tutorial
        Program.click(main.window.decorView, "Cave")
        val gate = Program.dialog(main).dialog!!.window!!.decorView
        assertTrue(Program.texts(gate).toString(), "Inscription nécessaire" in Program.texts(gate))
    }

    @Test
    fun aMinorsBirthDateIsRefused() {
        val starter = invitedMode("15/06/2015")
        compose.onNodeWithText("Valider").performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Vous devez être majeur", substring = true)
        assertNull(shadowOf(starter).nextStartedActivity)
    }

    /** Launches signed out, opens the guest screen from the starter and types [birthdate]; returns the starter. */
    private fun invitedMode(birthdate: String): Activity {
        val splash = Program.next(Program.launch())
        Program.click(Program.dialog(splash).dialog!!.window!!.decorView, "OK")
        val starter = Program.next(splash)
        compose.onNodeWithText("Continuer en invité").performClick()
        waitFor("Mode invité")
        compose.onNode(hasSetTextAction() and hasText("Date de naissance")).performTextInput(birthdate)
        return starter
    }

    /** Runs the app until a node shows [text]. */
    private fun waitFor(text: String, substring: Boolean = false) =
        Program.waitUntil { compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }
}
