package com.bravilio.featureGlobal.common.ui.basic

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.platform.app.InstrumentationRegistry
import androidx.viewpager2.widget.ViewPager2
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.MainActivity
import com.bravilio.featureGlobal.gamification.global.ui.GameHomeActivity
import com.bravilio.featureGlobal.profile.ui.PublicProfileFragment
import com.bravilio.featureGlobal.scan.ui.ProductActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The deep-link router (BasicActivity.openDeeplink): an app link opens the main screen on the tab
 * it names, and each link the running main screen then receives opens its screen, keeping the
 * shop code (panonceau) of an earlier link; a link without a route goes to the browser, and when
 * no app can open it the app offers to copy it.
 */
@RunWith(RobolectricTestRunner::class)
class OpenDeeplinkTest {

    @After
    fun tearDown() = TestBackend.stopApp()

    /** Hands [link] to the running [main] screen as Android hands it a view intent. */
    private fun receive(main: Activity, link: String) {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachLinkKindOpensItsScreen() {
        val splash = Program.next(Program.launchSignedIn())
        Program.nextIntent(splash)
        val main = Program.start(Intent(Intent.ACTION_VIEW, Uri.parse("https://dl.cellarapp.example/cellar?panonceau=P42"))
            .setClass(splash, MainActivity::class.java)) as FragmentActivity
        assertEquals(3, main.findViewById<AHBottomNavigation>(R.id.bottom_navigation).currentItem)
        assertEquals(2, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)

        receive(main, "https://dl.cellarapp.example/scan/42")
        val product = Program.nextIntent(main)
        assertEquals(ProductActivity::class.java.name, product.component!!.className)
        assertEquals("42", product.getStringExtra("ID"))

        receive(main, "https://dl.cellarapp.example/macarons")
        val taste = Program.nextIntent(main)
        assertEquals("com.bravilio.featureComparator.ui.guide.taste.TasteActivity", taste.component!!.className)
        assertEquals("P42", taste.getStringExtra("panonceau"))

        receive(main, "https://dl.cellarapp.example/gamification/game/7/scores")
        val game = Program.nextIntent(main)
        assertEquals(GameHomeActivity::class.java.name, game.component!!.className)
        assertEquals("gam_scores", game.getStringExtra("DEEPLINK_TYPE"))
        assertEquals("7", game.getStringExtra("GAME_ID"))

        receive(main, "https://preprod.dl.cellarapp.example/instant/user/u-julien")
        val profile = Program.dialog(main)
        assertEquals(PublicProfileFragment::class.java, profile.javaClass)
        Program.waitUntil { "julien.vins" in Program.texts(profile.dialog!!.window!!.decorView) }

        receive(main, "https://dl.cellarapp.example/")
        val browser = Program.nextIntent(main)
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://dl.cellarapp.example/", browser.dataString)

        receive(main, "https://www.exemple.fr/cave")
        val dialog = Program.dialog(main).dialog!!.window!!.decorView
        assertTrue("Le lien ne peut pas être ouvert par votre navigateur par défaut" in Program.texts(dialog))
    }
}
