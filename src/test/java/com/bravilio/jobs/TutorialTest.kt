package com.bravilio.jobs

import android.app.Activity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.featureGlobal.common.ui.MainActivity
import com.bravilio.featureGlobal.starter.ui.TutoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * On a first visit the main screen opens the tutorial; a tap on each of its five pages closes
 * it over the main screen's tabs, and the next start goes to the main screen without it.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    @get:Rule
    val compose = TestBackend.composeRule()

    @Test
    fun fiveTapsCloseTheTutorialWhichIsShownOnce() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        val tuto = Program.next(main)
        assertEquals(TutoActivity::class.java, tuto.javaClass)
        repeat(5) {
            assertFalse(tuto.isFinishing)
            compose.onAllNodes(hasClickAction() and inside(tuto)).onFirst().performClick()
            compose.waitForIdle()
        }
        Program.waitUntil { tuto.isFinishing }
        assertTrue("Accueil" in Program.texts(main.window.decorView))

        val again = Program.next(Program.next(Program.launch()))
        assertEquals(MainActivity::class.java, again.javaClass)
        assertTrue("Accueil" in Program.texts(again.window.decorView))
        assertNull(shadowOf(again).nextStartedActivity)
    }
}

/** Compose nodes drawn in [activity]'s window (earlier screens stay attached under Robolectric). */
internal fun inside(activity: Activity) = SemanticsMatcher("in ${activity.javaClass.simpleName}") {
    (it.root as ViewRootForTest).view.rootView === activity.window.decorView
}
