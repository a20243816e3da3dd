package com.bravilio.jobs

import android.app.Activity
import android.view.View
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.batch.android.Batch
import com.batch.android.BatchInboxNotificationContent
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.ui.MainActivity
import com.bravilio.featureGlobal.gamification.global.ui.GameHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * Notifications pushed to the signed-in user's inbox show as a count on the "Mon compte" tab
 * and in the notifications screen (reached from the account menu), which marks them read; tapping
 * one opens its deep link, and its delete icon removes it.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    private val pushed = mutableListOf<BatchInboxNotificationContent>()

    @After
    fun tearDown() {
        val inbox = Batch.Inbox.getFetcher(ApplicationProvider.getApplicationContext(), "u-claire", "batch-u-claire")
        pushed.forEach { inbox.markAsDeleted(it) }
    }

    /** Delivers a notification to Claire's inbox, as a push does. */
    private fun push(title: String, message: String, deeplink: String) =
        BatchInboxNotificationContent(title, message, Date(), mapOf("inbox_deeplink" to deeplink))
            .also { pushed += it; Batch.Inbox.add("u-claire", it) }

    /** The texts of the bottom bar of [main]: tab names and the unread count. */
    private fun bar(main: Activity) = Program.texts(main.findViewById<View>(R.id.bottom_navigation))

    /** Opens the notifications screen from the account menu of [main]. */
    private fun openNotifications(main: Activity): Activity {
        Program.click(main.window.decorView, "Mon compte")
        Program.waitUntil { compose.onAllNodesWithText("Notifications").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Notifications").onFirst().performClick()
        return Program.next(main)
    }

    @Test
    fun unreadCountListMarkReadAndDeepLink() {
        push("Nouveau quiz", "Un nouveau quiz vous attend.", "https://dl.cellarapp.example/gamification/home")
        push("Votre cave", "Pensez à noter vos dernières bouteilles.", "https://dl.cellarapp.example/cellar")
        val main = Program.next(Program.next(Program.launchSignedIn()))
        Program.nextIntent(main) // the tutorial, shown over the main screen on a first visit
        Program.waitUntil { "2" in bar(main) }

        val list = openNotifications(main)
        Program.waitUntil { "Nouveau quiz" in Program.texts(list.window.decorView) }
        val shown = Program.texts(list.window.decorView)
        assertTrue(shown.containsAll(listOf("Nouvelles", "Votre cave", "Un nouveau quiz vous attend.")))
        assertFalse("Lues" in shown)

        Program.click(list.window.decorView, "Nouveau quiz")
        val link = Program.nextIntent(list)
        assertEquals("https://dl.cellarapp.example/gamification/home", link.dataString)
        val main2 = Program.start(link)
        // Both were read when the list was shown: the count is gone.
        assertFalse("2" in bar(main2))
        val next = generateSequence { Program.nextIntent(main2) }.first { it.component!!.className != "com.bravilio.featureGlobal.starter.ui.TutoActivity" }
        assertEquals(GameHomeActivity::class.java.name, next.component!!.className)

        val list2 = openNotifications(main2)
        val again = Program.texts(list2.window.decorView)
        assertTrue("Lues" in again && "Nouveau quiz" in again)
        assertFalse("Nouvelles" in again)

        // A row's delete icon takes the notification out of the list and the inbox.
        val row = Program.find(list2.window.decorView) { it.id == R.id.swipe_delayed && "Votre cave" in Program.texts(it) }!!
        row.findViewById<View>(R.id.delete_notification).performClick()
        Program.waitUntil { "Votre cave" !in Program.texts(list2.window.decorView) }
        val list3 = openNotifications(main2)
        Program.waitUntil { "Nouveau quiz" in Program.texts(list3.window.decorView) }
        assertFalse("Votre cave" in Program.texts(list3.window.decorView))
    }

    @Test
    fun emptyInboxSaysSoWithoutACount() {
        val main = Program.next(Program.next(Program.launchSignedIn())) as MainActivity
        Program.nextIntent(main)
        val list = openNotifications(main)
        Program.waitUntil { "Aucune notification" in Program.texts(list.window.decorView) }
        assertEquals(listOf("Accueil", "Boutique", "Scanner", "Cave", "Mon compte"), bar(main))
    }
}
