package com.bravilio.jobs

import android.Manifest
import android.graphics.Color
import android.view.View
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureComparator.R
import com.bravilio.featureComparator.ui.guide.HomeActivity
import com.bravilio.featureComparator.ui.scan.InstantProductFragment
import com.bravilio.featureComparator.ui.scan.InstantScanActivity
import com.bravilio.utils.ScanRecognitionStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Started as an instant app, the launcher opens the guide home, which shows the shop page's
 * blocs from the CMS and a header whose cart opens the install prompt; its scan bar opens the
 * instant scanner, where a photographed label is uploaded (PUT instant/scan) and the recognised
 * wine is shown in InstantProductFragment; closing it brings the shutter back for another label.
 */
@RunWith(RobolectricTestRunner::class)
class InstantHomeTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun theInstantHomeScansALabelAndShowsTheWine() {
        val home = Program.next(Program.launchInstant()) as HomeActivity
        // The shop page's simple-text bloc (seed: "Le conseil du caviste") is drawn, in capitals.
        Program.waitUntil { compose.onAllNodesWithText("LE CONSEIL DU CAVISTE").fetchSemanticsNodes().isNotEmpty() }
        // The header greets the user; its cart opens the install prompt (post-install intent, request 135).
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Bonjour"))).onFirst().performClick()
        val prompt = shadowOf(home).nextStartedActivityForResult
        assertEquals(135, prompt.requestCode)
        assertEquals("com.bravilio", prompt.intent.`package`)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        compose.onNodeWithText("Scanner un vin").performClick()
        val scanner = Program.next(home) as InstantScanActivity
        val first = showWine(scanner, Color.rgb(120, 20, 40))
        // Closing the sheet puts the shutter back; a second label then shows its own wine.
        first.requireView().findViewById<View>(R.id.close_button).performClick()
        Program.waitUntil { scanner.findViewById<View>(R.id.take_picture).isShown }
        val second = showWine(scanner, Color.rgb(230, 200, 90))
        assertNotEquals(first.product!!.wine!!.description, second.product!!.wine!!.description)
    }

    /** Photographs a label of [color] in [scanner], validates it, and checks the sheet shows the recognised wine, without retry buttons. */
    private fun showWine(scanner: InstantScanActivity, color: Int): InstantProductFragment {
        Label.photograph(scanner, color)
        val validate = scanner.findViewById<View>(R.id.validate_picture)
        Program.waitUntil { validate.isShown }
        validate.performClick()

        var shown: InstantProductFragment? = null
        Program.waitUntil {
            shown = scanner.supportFragmentManager.findFragmentByTag(InstantProductFragment.TAG) as InstantProductFragment?
            shown?.isResumed == true
        }
        val scan = shown!!.product!!
        assertEquals(ScanRecognitionStatus.RECOGNIZED, scan.recognition?.status)
        val texts = Program.texts(shown!!.requireView())
        assertTrue(texts.toString(), scan.wine!!.description in texts)
        assertTrue(texts.toString(), scan.doc!!.name in texts)
        listOf(R.id.button_retry, R.id.button_retry_two).forEach { assertFalse(shown!!.requireView().findViewById<View>(it).isShown) }
        return shown!!
    }
}
