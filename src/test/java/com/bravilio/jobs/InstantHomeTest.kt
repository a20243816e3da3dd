package com.bravilio.jobs

import android.Manifest
import android.graphics.Color
import android.view.View
import androidx.compose.ui.test.onAllNodesWithText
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J26: started as an instant app, the launcher opens the guide home, which shows the shop page's
 * blocs from the CMS; its scan bar opens the instant scanner, where a photographed label is
 * uploaded (PUT instant/scan) and the recognised wine is shown in InstantProductFragment.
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

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        compose.onNodeWithText("Scanner un vin").performClick()
        val scanner = Program.next(home) as InstantScanActivity
        Label.photograph(scanner, Color.rgb(120, 20, 40))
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
    }
}
