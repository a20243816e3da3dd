package com.bravilio.jobs

import android.app.Activity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.common.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A member from before customer accounts signs in with the app password; the main screen then
 * asks to merge, and a new password creates the customer account, which the app account now names.
 * A password too weak for a customer account is refused.
 */
@RunWith(RobolectricTestRunner::class)
class FusionTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun aLegacyMemberCreatesAndLinksACustomerAccount() {
        val main = mergeWith("Vins-2024!")
        Program.waitUntil { ShadowToast.getTextOfLatestToast() == "Votre compte a été lié avec succès" }
        val account = (main as MainActivity).user!!.account!!
        assertEquals("julien.petit@exemple.fr", account.email)
        assertFalse(account.ccuId.isNullOrBlank())
    }

    @Test
    fun aWeakPasswordIsRefused() {
        val main = mergeWith("motdepasse")
        waitFor("Votre mot de passe n'est pas assez sécurisé")
        assertTrue((main as MainActivity).user!!.account!!.ccuId.isNullOrBlank())
    }

    /** Signs the legacy member Julien in, then types [password] in the merge form and creates the account. */
    private fun mergeWith(password: String): Activity {
        val starter = preSignup(compose, "julien.petit@exemple.fr")
        waitFor("Ravi de vous revoir !")
        compose.onNode(hasSetTextAction() and hasText("Mot de passe")).performTextInput("motdepasse2")
        compose.onNodeWithText("Continuer").performClick()
        val main = Program.start(Program.nextIntent(starter))
        waitFor("Créer un compte client")
        compose.onNode(hasSetTextAction() and hasText("Mot de passe") and inside(main)).performTextInput(password)
        compose.onNodeWithText("Créer un compte client").performClick()
        return main
    }

    /** Runs the app until a node shows [text]. */
    private fun waitFor(text: String) =
        Program.waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
}
