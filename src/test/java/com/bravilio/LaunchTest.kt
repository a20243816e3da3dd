package com.bravilio

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the program as Android does: the Application, then the launcher activity of the manifest. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @After
    fun tearDown() = TestBackend.stopApp()

    @Test
    fun launcherForwardsToTheSplashScreen() {
        val launcher = Program.launch()
        println("First screen: " + Program.texts(launcher.window.decorView))
        val splash = Program.nextIntent(launcher)
        assertEquals("com.bravilio.featureGlobal.starter.ui.SplashScreenActivity", splash.component?.className)
    }
}
