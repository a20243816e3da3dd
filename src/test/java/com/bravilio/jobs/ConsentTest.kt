package com.bravilio.jobs

import android.content.DialogInterface
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.common.ui.basic.BasicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * On a first visit the consent banner comes up over the tutorial; the refusal is kept, and the
 * "Cookies" entry of the legal menu reopens the choice, where accepting turns tracking consent on;
 * once chosen, the next start asks no more.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun theBannerRefusalIsKeptAndTheCookiesMenuChangesIt() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        val tuto = Program.next(main) as BasicActivity
        val banner = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Vos données personnelles", shadowOf(banner).title)
        banner.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tuto.preferenceManager.bannerOneTrustWasSeen)
        assertEquals(0, tuto.otPublishersHeadlessSDK.getConsentStatusForSDKId(ADJUST))

        Program.click(main.window.decorView, "Mon compte")
        Program.waitUntil { compose.onAllNodesWithText("Informations légales").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Informations légales").performScrollTo().performClick()
        val legal = Program.next(main) as BasicActivity
        compose.onNode(hasText("Cookies") and inside(legal)).performClick()
        val centre = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(centre !== banner && centre.isShowing)
        centre.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, legal.otPublishersHeadlessSDK.getConsentStatusForSDKId(ADJUST))

        Program.next(Program.next(Program.launch()))
        assertSame(centre, ShadowAlertDialog.getLatestAlertDialog())
    }

    private companion object {
        /** The consent id the app's Adjust events are gated on. */
        const val ADJUST = "2e8c4b39-1dad-45bb-958e-0c86efbeab87"
    }
}
