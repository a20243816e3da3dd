package com.bravilio.jobs

import android.app.Activity
import com.bravilio.Program
import com.bravilio.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J24: the `foods` deep link, forwarded by the splash to the main screen, opens the food-pairing
 * guide; picking a dish and a wine type shows the backend's proposal for that pair.
 */
@RunWith(RobolectricTestRunner::class)
class FoodGuideTest {

    @After
    fun tearDown() = TestBackend.stopApp()

    /** Signs in, lets the splash open the main screen with [link] as its APPLINK, and returns the main screen. */
    private fun openLink(link: String): Activity {
        val splash = Program.next(Program.launchSignedIn())
        return Program.start(Program.nextIntent(splash).putExtra("APPLINK", link))
    }

    @Test
    fun fishWithWhiteWineProposesWhiteAppellations() {
        val guide = Program.next(openLink("https://dl.cellarapp.example/foods"))
        assertEquals("com.bravilio.featureComparator.ui.guide.foodpairing.FoodpairingActivity", guide.javaClass.name)
        val root = guide.window.decorView
        Program.waitUntil { "Poisson" in Program.texts(root) }
        Program.click(root, "Poisson")
        Program.waitUntil { "Vin blanc" in Program.texts(root) }
        Program.click(root, "Vin blanc")
        Program.waitUntil { "Sancerre" in Program.texts(root) }
        assertFalse("Haut-Médoc" in Program.texts(root))
    }
}
