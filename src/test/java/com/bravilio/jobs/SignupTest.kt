package com.bravilio.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.starter.ui.StarterActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * An unknown e-mail leads from the e-mail step to the sign-up form, whose photo picker offers the
 * camera; names, birth date, password, username, shop and terms create the customer account and the
 * app account, the opt-ins follow, and the main screen opens. A username already taken is refused
 * before any account is made.
 */
@RunWith(RobolectricTestRunner::class)
class SignupTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun aNewEmailCreatesTheAccountAndOpensTheMainScreen() {
        val starter = signup("lea.durand@exemple.fr", "lea_vins", photo = true)
        waitFor("Vos préférences de communication")
        click("Tout accepter et continuer")

        val main = Program.nextIntent(starter)
        assertEquals("com.bravilio.featureGlobal.common.ui.MainActivity", main.component!!.className)
        val user = (starter as StarterActivity).currentUser()!!
        assertEquals("lea.durand@exemple.fr", user.account?.email)
        assertEquals("lea_vins", user.account?.username)
        assertEquals("Léa Durand 1990-06-15", "${user.profile?.firstname} ${user.profile?.lastname} ${user.profile?.birthdate}")
        assertEquals(true, user.optins?.allowBraviLioEmail)
        val again = signIn("lea.durand@exemple.fr", "Vins-2025!")
        assertEquals("lea_vins", again.getAsJsonObject("account").get("username").asString)
    }

    @Test
    fun aTakenUsernameIsRefused() {
        val starter = signup("paul.roux@exemple.fr", "claire_m")
        waitFor("Déjà utilisé ! Veuillez choisir un autre nom d'utilisateur.")
        assertEquals(0, compose.onAllNodesWithText("Vos préférences de communication").fetchSemanticsNodes().size)
        assertNull(shadowOf(starter).nextStartedActivity)
    }

    /**
     * Goes from the e-mail step with the unknown [email] through the sign-up form, as [username];
     * with [photo], first taps "Ajouter une photo" and checks that the chooser offers the camera
     * (in one test only: Robolectric's FileProvider keeps the storage root of the first test that
     * used it).
     */
    private fun signup(email: String, username: String, photo: Boolean = false): Activity {
        val starter = preSignup(compose, email)
        waitFor("Complétez vos informations")
        if (photo) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
            click("Ajouter une photo")
            @Suppress("DEPRECATION")
            val camera = Program.nextIntent(starter).getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        }
        type("Mot de passe", "Vins-2025!")
        click("Mme")
        type("Nom", "Durand")
        type("Prénom", "Léa")
        type("Date de naissance", "15/06/1990")
        type("Nom d'utilisateur", username)
        click("Choisir un magasin")
        waitFor("Choisissez votre magasin")
        type("Ville ou code postal", "Lyon")
        waitFor("Rhône", substring = true)
        compose.onNode(hasText("Rhône", substring = true) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitFor("Cave du Vieux Lyon - Saint-Jean")
        compose.onNode(hasText("Cave du Vieux Lyon - Saint-Jean") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        click("Choisir ce magasin")
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("J'ai lu et j'accepte", substring = true))).onLast()
            .performSemanticsAction(SemanticsActions.OnClick)
        click("Créer mon compte")
        return starter
    }

    /** Types [text] into the field labelled [label]. */
    private fun type(label: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

    /** Clicks the node that shows [text]. */
    private fun click(text: String) = compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    /** Runs the app until a node shows [text]. */
    private fun waitFor(text: String, substring: Boolean = false) =
        Program.waitUntil { compose.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty() }

    /** Signs in at the identity service with [email] and [password], then returns the app's user for that token. */
    private fun signIn(email: String, password: String): JsonObject {
        val client = OkHttpClient()
        val base = "http://127.0.0.1:${TestBackend.port}"
        val body = JsonObject().apply { addProperty("email", email); addProperty("password", password) }
        val login = client.newCall(Request.Builder().url("$base/identity/login")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        val token = login.use { JsonParser.parseString(it.body!!.string()).asJsonObject.get("accessToken").asString }
        return client.newCall(Request.Builder().url("$base/api/user").header("Authorization", "Bearer $token").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }
}
