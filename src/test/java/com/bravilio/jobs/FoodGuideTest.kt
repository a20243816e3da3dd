package com.bravilio.jobs

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureComparator.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The `foods` deep link, forwarded by the splash to the main screen, opens the food-pairing
 * guide; picking a dish and a wine type shows the backend's proposal for that pair. The `macarons`
 * link opens the taste guide: a red wine with the fruit and character sliders pushed to the top
 * shows the three appellations nearest that taste, not the one nearest the middle.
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

    /** Slides the arrows strip [id] of [root] to its right end and lets go, as a finger would. */
    private fun slideToEnd(root: View, id: Int) {
        val strip = root.findViewById<View>(id)
        val x = strip.width.toFloat()
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP))
            strip.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 1f, 0))
    }

    @Test
    fun fruityAndFullBodiedRedProposesTheNearestAppellations() {
        val guide = Program.next(openLink("https://dl.cellarapp.example/macarons"))
        assertEquals("com.bravilio.featureComparator.ui.guide.taste.TasteActivity", guide.javaClass.name)
        val root = guide.window.decorView
        Program.waitUntil { "Vin rouge" in Program.texts(root) }
        Program.click(root, "Vin rouge")
        Program.waitUntil { (root.findViewById<View>(R.id.top_arrows)?.width ?: 0) > 0 }
        slideToEnd(root, R.id.top_arrows)
        slideToEnd(root, R.id.bottom_arrows)
        Program.click(root, "Voir les résultats")
        Program.waitUntil { "Châteauneuf-du-Pape" in Program.texts(root) }
        val shown = Program.texts(root)
        val docs = shown.subList(shown.indexOf("Les appellations conseillées") + 1, shown.indexOf("Nos vins conseillés"))
        assertEquals(listOf("Châteauneuf-du-Pape", "Haut-Médoc", "Saint-Émilion Grand Cru"), docs.filter { it != "Rouge" })
    }

    /** The taste guide's wine type page is created again with its mode when the screen is, as on a rotation. */
    @Test
    fun theWineTypePageSurvivesTheScreenBeingRecreated() {
        Program.next(openLink("https://dl.cellarapp.example/macarons"))
        val guide = Program.started.last()
        Program.waitUntil { "Vin rouge" in Program.texts(guide.get().window.decorView) }
        guide.recreate()
        Program.waitUntil { "Vin rouge" in Program.texts(guide.get().window.decorView) }
    }
}
