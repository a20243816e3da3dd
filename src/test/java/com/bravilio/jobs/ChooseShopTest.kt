package com.bravilio.jobs

import android.content.pm.PackageManager
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertHasNoClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.manager.TokenManager
import com.bravilio.ui.AbstractActivity
import androidx.test.core.app.ApplicationProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog

/**
 * From the "Boutique" tab's shop name, the user changes shop through the shop sheet and the
 * shop choice sheet (city search, then the city's shops); the choice is saved to the user and the
 * tab then shows the new merchant's shop page. A city without a shop says so, and the progress
 * dialog shown for its shop fetch goes away.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseShopTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    /** Puts the seed user back in the Lyon shop: the backend outlives a test. */
    @After
    fun tearDown() {
        val token = TokenManager(ApplicationProvider.getApplicationContext()).authToken!!.accessToken
        OkHttpClient().newCall(Request.Builder().header("Authorization", "Bearer $token")
            .url("http://127.0.0.1:${TestBackend.port}/api/user")
            .patch("""{"account": {"merchant": {"id": 1}}}""".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
    }

    @Test
    fun choosingANantesShopShowsTheNantesShopPage() {
        openShopChoice()
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Nantes")
        tap("Loire-Atlantique", substring = true)
        tap("Les Celliers de Nantes - Bouffay")
        tap("Choisir ce magasin")
        Program.waitUntil { shows("Les Celliers fêtent la Loire") }
        compose.onAllNodesWithText("Foire aux vins à Lyon").assertCountEquals(0)
    }

    /** Error path: with the city's shops listed but none picked yet, nothing can be chosen. */
    @Test
    fun noShopCanBeChosenBeforeOneIsPicked() {
        openShopChoice()
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Nantes")
        tap("Loire-Atlantique", substring = true)
        Program.waitUntil { shows("Les Celliers de Nantes - Bouffay") }
        compose.onNodeWithText("Choisir ce magasin").assertHasNoClickAction()
    }

    /** Error path: Bordeaux has no shop; the sheet says so and the fetch's progress dialog goes away. */
    @Test
    fun aCityWithoutShopSaysSoAndLeavesNoProgressDialog() {
        val progress = openShopChoice().progressDialog
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Bordeaux")
        tap("Gironde", substring = true)
        // The progress dialog is the latest dialog once the shop fetch has started.
        Program.waitUntil { shows("Aucun magasin trouvé près de Bordeaux") && ShadowDialog.getLatestDialog() === progress }
        Program.waitUntil(5) { !progress.isShowing }
    }

    /** Signed in, opens the "Boutique" tab, then the sheet of the user's shop and its change button. */
    private fun openShopChoice(): AbstractActivity {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main) // the tutorial, shown over the main screen on a first visit
        Program.click(main.window.decorView, "Boutique")
        tap("Cave du Vieux Lyon")
        tap("Changer de magasin")
        // The user allows location in the app, so Android asks for it: the user refuses.
        var asked: ShadowActivity.PermissionsRequest? = null
        Program.waitUntil { asked = shadowOf(main).lastRequestedPermission; asked != null }
        main.onRequestPermissionsResult(asked!!.requestCode, asked!!.requestedPermissions,
            IntArray(asked!!.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        Program.waitUntil { shows("Choisissez votre magasin") }
        return main as AbstractActivity
    }

    private fun shows(text: String, substring: Boolean = false) =
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes(false).isNotEmpty()

    /** Waits until [text] shows, then taps its last node (the sheet on top). */
    private fun tap(text: String, substring: Boolean = false) {
        Program.waitUntil { shows(text, substring) }
        compose.onAllNodes(hasText(text, substring)).onLast().performClick()
    }
}
