package com.bravilio.jobs

import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import com.bravilio.Program
import com.bravilio.R
import com.bravilio.TestBackend
import com.bravilio.ui.customview.VideoView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

/**
 * The home page's video bloc, tapped, opens the player screen, which loads the YouTube video
 * the CMS bloc names once the player page is ready; the close button leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class WatchVideoTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun theHomeVideoPlaysInThePlayer() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main) // the tutorial, shown over the main screen on a first visit
        Program.waitUntil { compose.onAllNodesWithText("Les vendanges en images").fetchSemanticsNodes(false).isNotEmpty() }
        compose.onNodeWithText("Les vendanges en images").performScrollTo()
        Program.find(main.window.decorView) { it is VideoView }!!.findViewById<View>(R.id.imageVideo).performClick()
        val player = Program.next(main)
        assertEquals("com.bravilio.ui.customview.YoutubePlayerActivity", player.javaClass.name)
        // The player waits for Android to report the network, then loads the YouTube page, whose
        // script can't run under Robolectric: the system's report and the script's two "ready"
        // calls are made here.
        val network = player.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork ?: ShadowNetwork.newInstance(1)) }
        val web = Program.find(player.window.decorView) { it is WebView } as WebView
        Program.waitUntil { shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") != null }
        val bridge = shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        bridge.sendYouTubeIFrameAPIReady()
        bridge.sendReady()
        Program.waitUntil { shadowOf(web).lastLoadedUrl?.contains("vdGx7Hq2pLk") == true }
        assertTrue(shadowOf(web).lastLoadedUrl!!.contains("loadVideo"))
        player.findViewById<View>(R.id.close_btn).performClick()
        assertTrue(player.isFinishing)
    }

    /** Error path: a video bloc the CMS left without a link shows its title but offers no player. */
    @Test
    fun aVideoBlocWithoutLinkOffersNoPlayer() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.waitUntil { compose.onAllNodesWithText("Bientôt : la taille de la vigne").fetchSemanticsNodes(false).isNotEmpty() }
        val players = mutableListOf<View>()
        Program.find(main.window.decorView) { if (it is VideoView) players.add(it); false }
        assertEquals(1, players.size) // the other video bloc's
    }
}
