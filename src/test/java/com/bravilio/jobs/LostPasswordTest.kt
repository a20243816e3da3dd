/*
 * Runs the lost-password flow against the test backend: preSignup reaches the login screen with a
 * known e-mail, then the test types into the sheet's e-mail field twice, first an address without
 * a domain suffix, then the completed one. It checks the inline error after the first try and the
 * confirmation dialog's texts after the second.
 */
package com.bravilio.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bravilio.Program
import com.bravilio.TestBackend
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On the login screen, "Mot de passe oublié ?" opens the lost-password sheet; its e-mail is sent
 * to the service's forgot-password, whose answer the confirmation dialog shows; an e-mail without
 * a domain is refused by the sheet before any request.
 */
@RunWith(RobolectricTestRunner::class)
class LostPasswordTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun theLostPasswordSheetRefusesABadEmailThenSendsTheResetEmail() {
        val starter = preSignup(compose, "claire.martin@exemple.fr")
        Program.waitUntil { compose.onAllNodesWithText("Mot de passe oublié ?").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Mot de passe oublié ?").performClick()
        Program.waitUntil { compose.onAllNodesWithText("Mot de passe oublié").fetchSemanticsNodes().isNotEmpty() }
        // Leaving out nodes that show the pre-signup address keeps the login screen's own e-mail
        // field from matching.
        val field = hasSetTextAction() and hasText("E-mail") and !hasText("claire.martin@exemple.fr")
        compose.onNode(field).performTextInput("claire.martin@exemple")
        compose.onNodeWithText("Valider").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Votre adresse email est invalide.").assertExists()
        // The refusal must happen before any request, so no dialog fragment may be showing yet.
        assertTrue((starter as FragmentActivity).supportFragmentManager.fragments.none { it is DialogFragment && it.dialog?.isShowing == true })
        compose.onNode(field).performTextInput(".fr")
        compose.onNodeWithText("Valider").performClick()
        val dialog = Program.dialog(starter).dialog!!.window!!.decorView
        // On failure, the message lists every text the dialog shows.
        assertTrue(Program.texts(dialog).toString(), "E-mail envoyé" in Program.texts(dialog))
        assertTrue(Program.texts(dialog).any { "un e-mail vous a été envoyé" in it })
    }
}
