package com.bravilio.jobs

import android.view.View
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.FragmentActivity
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.customview.BraviLioEditText
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * From the personal infos, the change-password dialog refuses a confirmation that differs,
 * the backend refuses a wrong current password, and a right one changes the password at the
 * backend (the identity service then takes the new one).
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    private val http = OkHttpClient()

    /** POSTs [body] to the backend's [path] (with [token], if any) and returns the HTTP status. */
    private fun post(path: String, body: JsonObject, token: String? = null): Pair<Int, String> {
        val request = Request.Builder().url("http://127.0.0.1:${TestBackend.port}/$path")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return http.newCall(request.build()).execute().use { it.code to it.body!!.string() }
    }

    /** Signs the seed user in at the identity service with [password]; returns the status and answer. */
    private fun login(password: String) =
        post("identity/login", JsonObject().apply { addProperty("email", "claire.martin@exemple.fr"); addProperty("password", password) })

    /** Opens the change-password dialog of [form], types the three fields and taps "Modifier"; returns the dialog. */
    private fun submit(form: View, old: String, new: String, confirm: String): View {
        Program.click(form.findViewById(R.id.password_et), "Modifier")
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        dialog.findViewById<BraviLioEditText>(R.id.old_password).getEditable().setText(old)
        dialog.findViewById<BraviLioEditText>(R.id.new_password).getEditable().setText(new)
        dialog.findViewById<BraviLioEditText>(R.id.new_password_confirm).getEditable().setText(confirm)
        dialog.findViewById<View>(R.id.modify_btn).performClick()
        return dialog
    }

    @Test
    fun mismatchAndWrongCurrentPasswordAreRefusedThenTheRightOneChangesIt() {
        val main = Program.next(Program.next(Program.launchSignedIn())) as FragmentActivity
        Program.nextIntent(main)
        Program.click(main.window.decorView, "Mon compte")
        val item = main.getString(R.string.menu_personal_infos)
        Program.waitUntil { compose.onAllNodesWithText(item).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(item).performScrollTo().performClick()
        compose.waitForIdle()
        var form: View? = null
        Program.waitUntil { form = Program.window(main.supportFragmentManager, "PersonalInfosFragment"); form?.findViewById<View>(R.id.password_et)?.isShown == true }

        val mismatch = submit(form!!, "motdepasse1", "Bordeaux2024!", "Bordeaux2025!")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue("Les mots de passe sont différents" in Program.texts(mismatch))
        ShadowDialog.getLatestDialog().dismiss()

        submit(form!!, "motdepasse9", "Bordeaux2024!", "Bordeaux2024!")
        val error = Program.dialog(main).dialog!!.window!!.decorView
        assertTrue(Program.texts(error).toString(), "Le mot de passe actuel est incorrect" in Program.texts(error))
        Program.click(error, main.getString(android.R.string.ok))

        submit(form!!, "motdepasse1", "Bordeaux2024!", "Bordeaux2024!")
        Program.waitUntil { ShadowToast.getTextOfLatestToast() == "Votre mot de passe a été modifié" }
        val (status, answer) = login("Bordeaux2024!")
        assertEquals(200, status)
        // Gives the seed user her password back for the other tests of the run.
        val token = com.google.gson.JsonParser.parseString(answer).asJsonObject["accessToken"].asString
        val back = JsonObject().apply { addProperty("current_password", "Bordeaux2024!"); addProperty("new_password", "motdepasse1") }
        assertEquals(200, post("api/user/changePassword", back, token).first)
    }
}
