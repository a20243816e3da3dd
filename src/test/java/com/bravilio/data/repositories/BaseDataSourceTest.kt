package com.bravilio.data.repositories

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText
import com.bravilio.manager.TokenManager
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Rules of the repositories' base: a stored token past its expiry is refreshed at the identity
 * service before the calls go out, and an error answer of the backend reaches the screen as the
 * backend's own message.
 */
@RunWith(RobolectricTestRunner::class)
class BaseDataSourceTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = TestBackend.stopApp()

    private val tokens get() = TokenManager(ApplicationProvider.getApplicationContext())

    /** Asks the identity service for new tokens with [refreshToken]; returns the HTTP status. */
    private fun refreshStatus(refreshToken: String): Int {
        val body = JsonObject().apply { addProperty("refreshToken", refreshToken) }
        return OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:${TestBackend.port}/identity/refresh")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().use { it.code }
    }

    @Test
    fun expiredTokenIsRefreshedAndTheUserStillGetsIn() {
        val launcher = Program.launchSignedIn()
        // The token launchSignedIn just kept is marked as past its expiry.
        val old = tokens.authToken!!
        tokens.authTokenExpireAt = System.currentTimeMillis() - 1000
        val main = Program.next(Program.next(launcher))
        assertEquals("com.bravilio.featureGlobal.common.ui.MainActivity", main.javaClass.name)
        val now = tokens.authToken!!
        assertNotEquals(old.accessToken, now.accessToken)
        assertFalse(tokens.isExpired())
        assertEquals(401, refreshStatus(old.refreshToken!!))
    }

    @Test
    fun backendErrorShowsItsMessage() {
        val main = Program.next(Program.next(Program.launchSignedIn())) as FragmentActivity
        Program.nextIntent(main)
        Program.click(main.window.decorView, "Mon compte")
        val entry = main.getString(R.string.menu_personal_infos)
        Program.waitUntil { compose.onAllNodesWithText(entry).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(entry).performScrollTo().performClick()
        compose.waitForIdle()
        var form: View? = null
        Program.waitUntil { form = Program.window(main.supportFragmentManager, "PersonalInfosFragment"); form != null }
        Program.click(form!!.findViewById(R.id.password_et), "Modifier")
        val change = ShadowDialog.getLatestDialog().window!!.decorView
        change.findViewById<BraviLioEditText>(R.id.old_password).getEditable().setText("pasleBon1!")
        change.findViewById<BraviLioEditText>(R.id.new_password).getEditable().setText("Nouveau#Passe9")
        change.findViewById<BraviLioEditText>(R.id.new_password_confirm).getEditable().setText("Nouveau#Passe9")
        Program.click(change, "Modifier")
        Program.waitUntil {
            main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().any {
                it.dialog?.isShowing == true && "Le mot de passe actuel est incorrect" in Program.texts(it.dialog!!.window!!.decorView)
            }
        }
    }
}
