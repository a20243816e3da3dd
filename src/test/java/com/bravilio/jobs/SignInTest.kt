package com.bravilio.jobs

import android.app.Activity
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.starter.ui.StarterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Signed out, the starter's "Se connecter ou créer un compte" leads to the e-mail step; a known
 * e-mail opens the login screen, whose password signs in through the identity service and the API.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun aKnownEmailLeadsToLoginAndThePasswordSignsIn() {
        val starter = login("claire.martin@exemple.fr", "motdepasse1")
        val main = Program.nextIntent(starter)
        assertEquals("com.bravilio.featureGlobal.common.ui.MainActivity", main.component!!.className)
        assertEquals("claire_m", (starter as StarterActivity).currentUser()?.username)
    }

    @Test
    fun aWrongPasswordShowsTheLoginError() {
        val starter = login("claire.martin@exemple.fr", "mauvais-mot")
        Program.waitUntil { compose.onAllNodesWithText("mot de passe incorrect", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertNull(shadowOf(starter).nextStartedActivity)
    }

    @Test
    fun anInvalidEmailIsRefusedAtPreSignup() {
        val starter = preSignup(compose, "claire.martin@exemple")
        Program.waitUntil { compose.onAllNodesWithText("Votre adresse email est invalide.").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, compose.onAllNodesWithText("Ravi de vous revoir !").fetchSemanticsNodes().size)
        assertNull(shadowOf(starter).nextStartedActivity)
    }

    /** Goes through pre-signup with [email] to the login screen and signs in with [password]. */
    private fun login(email: String, password: String): Activity {
        val starter = preSignup(compose, email)
        Program.waitUntil { compose.onAllNodesWithText("Ravi de vous revoir !").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Mot de passe")).performTextInput(password)
        compose.onNodeWithText("Continuer").performClick()
        return starter
    }
}

/**
 * Launches signed out, passes the splash's "not signed in" dialog, opens the e-mail step from the
 * starter and submits [email]; returns the starter activity.
 */
internal fun preSignup(compose: androidx.compose.ui.test.junit4.ComposeTestRule, email: String): Activity {
    val splash = Program.next(Program.launch())
    Program.click(Program.dialog(splash).dialog!!.window!!.decorView, "OK")
    val starter = Program.next(splash)
    compose.onNodeWithText("Se connecter ou créer un compte").performClick()
    val inPreSignup = hasAnyAncestor(hasAnyDescendant(hasText("Bienvenue")))
    Program.waitUntil { compose.onAllNodes(hasSetTextAction() and inPreSignup).fetchSemanticsNodes().isNotEmpty() }
    compose.onNode(hasSetTextAction() and inPreSignup).performTextInput(email)
    compose.onNode(hasText("Se connecter ou créer un compte") and inPreSignup).performClick()
    return starter
}
