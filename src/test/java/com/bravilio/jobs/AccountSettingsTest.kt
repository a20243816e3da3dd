package com.bravilio.jobs

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText
import com.bravilio.manager.TokenManager
import com.facebook.internal.FacebookInitProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * From "Mon compte", the personal infos form refuses a last name with forbidden characters,
 * then saves a valid one (PATCH user), which the backend keeps; the legal page asks the backend for
 * a data export and the deletion of the account (DELETE user), and logging out leads back through
 * the splash to the starter. Profiling refused in the communication preferences is granted again
 * from the settings' trust badge page; the settings menu opens the communication preferences.
 */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    /** Waits until the dialog fragment [name] of [activity] shows, and returns its window. */
    private fun shown(activity: FragmentActivity, name: String): View {
        var view: View? = null
        Program.waitUntil { view = Program.window(activity.supportFragmentManager, name); view != null }
        return view!!
    }

    /** Waits until some screen shows [text], scrolls to it, clicks it and lets the click run. */
    private fun tap(text: String) {
        Program.waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
        compose.waitForIdle()
    }

    /** The backend's user of [email] read over a fresh session, or null when it has none. */
    private fun backendUser(email: String = "claire.martin@exemple.fr", password: String = "motdepasse1"): JsonObject? {
        val http = OkHttpClient()
        val login = JsonObject().apply { addProperty("email", email); addProperty("password", password) }
        val token = http.newCall(Request.Builder().url("http://127.0.0.1:${TestBackend.port}/identity/login")
            .post(login.toString().toRequestBody("application/json".toMediaType())).build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject["accessToken"].asString }
        return http.newCall(Request.Builder().url("http://127.0.0.1:${TestBackend.port}/api/user")
            .header("Authorization", "Bearer $token").build()).execute()
            .use { if (it.isSuccessful) JsonParser.parseString(it.body!!.string()).asJsonObject else null }
    }

    /** The seed user's last name as the backend now holds it. */
    private fun backendLastName() = backendUser()!!["profile"].asJsonObject["last_name"].asString

    @Test
    fun badLastNameIsRefusedThenAGoodOneIsSaved() {
        val main = Program.next(Program.next(Program.launchSignedIn())) as FragmentActivity
        Program.nextIntent(main)
        Program.click(main.window.decorView, "Mon compte")
        tap(main.getString(R.string.menu_personal_infos))
        val form = shown(main, "PersonalInfosFragment")
        val lastName = form.findViewById<BraviLioEditText>(R.id.lastname_edittext)
        Program.waitUntil { lastName.getString().isNotEmpty() }
        val before = backendLastName()
        val save = form.findViewById<View>(R.id.save_editing_btn)

        lastName.getEditable().setText("Martin 2")
        save.performClick()
        assertTrue("Caractères non autorisés" in Program.texts(lastName))
        assertEquals(before, backendLastName())

        lastName.getEditable().setText("Martin-Roche")
        save.performClick()
        Program.waitUntil { ShadowToast.getTextOfLatestToast() == "Votre profil a bien été mis à jour" }
        assertEquals("Martin-Roche", backendLastName())
    }

    @Test
    fun dataExportThenLogoutBackToTheStarter() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main)
        Program.click(main.window.decorView, "Mon compte")
        tap(main.getString(R.string.menu_legal_informations))
        val legal = Program.next(main)
        tap(main.getString(R.string.menu_export_data))
        Program.waitUntil { ShadowToast.getTextOfLatestToast() == "Vos données vous seront envoyées par e-mail sous 30 jours" }
        legal.finish()

        tap("Se déconnecter")
        val splash = Program.next(main)
        assertEquals("com.bravilio.featureGlobal.starter.ui.SplashScreenActivity", splash.javaClass.name)
        Program.click(Program.dialog(splash).dialog!!.window!!.decorView, "OK")
        assertEquals("com.bravilio.featureGlobal.starter.ui.StarterActivity", Program.next(splash).javaClass.name)
        assertEquals(null, TokenManager(ApplicationProvider.getApplicationContext()).authToken)
    }

    /** A tall screen: the delete screen doesn't scroll, and once the config's banner shows, its button is below a small one. */
    @Test
    @Config(qualifiers = "h1200dp")
    fun deletedAccountIsGoneAtTheBackend() {
        val (email, password) = "marc.leroy@exemple.fr" to "motdepasse4"
        val launcher = Program.launchSignedIn(email, password)
        // Android creates the manifest's providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.bravilio.FacebookInitProvider")
        val main = Program.next(Program.next(launcher))
        Program.nextIntent(main)
        Program.click(main.window.decorView, "Mon compte")
        tap(main.getString(R.string.menu_legal_informations))
        val legal = Program.next(main)
        tap(main.getString(R.string.menu_delete_account))
        val delete = Program.next(legal)
        // The screen's title and the legal menu (a scrolling list) show the same text as the button.
        compose.onNode(hasText(main.getString(R.string.delete_user_account_button)) and hasClickAction() and !hasAnyAncestor(hasScrollAction()))
            .performClick()
        // A screen behind may show a dialog of its own later: look for the confirmation among all.
        var confirm: AlertDialog? = null
        Program.waitUntil { compose.waitForIdle(); confirm = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }; confirm != null }
        confirm!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("com.bravilio.featureGlobal.starter.ui.SplashScreenActivity", Program.nextIntent(delete).component!!.className)
        assertEquals(null, backendUser(email, password))
    }

    /** Scrolls the settings menu of [settings] until it shows [entry], then taps it. */
    private fun tapMenu(settings: FragmentActivity, entry: String) {
        Program.waitUntil {
            val menu = settings.findViewById<RecyclerView>(R.id.list)?.apply { scrollBy(0, 40) }
            menu != null && entry in Program.texts(menu)
        }
        Program.click(settings.window.decorView, entry)
    }

    /** Whether the backend now records the seed user's consent to profiling. */
    private fun backendProfiling() = backendUser()!!["optins"].asJsonObject["allow_profiling"].asBoolean

    @Test
    fun profilingRefusedThenGrantedOnTheTrustBadge() {
        val main = Program.next(Program.next(Program.launchSignedIn())) as FragmentActivity
        Program.nextIntent(main)
        Program.click(main.window.decorView, "Mon compte")
        tap(main.getString(R.string.menu_com_preferences))
        val prefs = shown(main, "ComPreferencesFragment")
        prefs.findViewById<CompoundButton>(R.id.allow_profiling_switch).performClick()
        prefs.findViewById<View>(R.id.save_optin_btn).performClick()
        Program.waitUntil { !backendProfiling() }

        tap("Mon profil")
        shown(main, "ProfileFragment").findViewById<View>(R.id.message_profilage).performClick()
        val settings = Program.next(main) as FragmentActivity
        shown(settings, "PersonalInfosFragment")
        (settings.supportFragmentManager.findFragmentByTag("PersonalInfosFragment") as DialogFragment).dialog!!.onBackPressed()
        @Suppress("DEPRECATION") settings.onBackPressed()
        tapMenu(settings, "Préférences de communication")
        shown(settings, "ComPreferencesFragment")
        (settings.supportFragmentManager.findFragmentByTag("ComPreferencesFragment") as DialogFragment).dialog!!.onBackPressed()
        tapMenu(settings, "Badge de confiance")
        val badge = Program.next(settings)
        val text = Program.find(badge.window.decorView) { (it as? TextView)?.text == main.getString(R.string.otb_improvement_description) }!!
        val rows = text.parent as ViewGroup
        (rows.getChildAt(rows.indexOfChild(text) + 1) as CompoundButton).performClick()
        Program.waitUntil { backendProfiling() }
    }
}
