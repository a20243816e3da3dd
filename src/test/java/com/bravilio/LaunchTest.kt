package com.bravilio

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J1: starts the program as Android does (the Application, then the launcher activity): the
 * launcher installs the feature modules and opens the splash screen, which loads the app's
 * configuration and, with nobody signed in, says so and opens the starter screen.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @After
    fun tearDown() = TestBackend.stopApp()

    @Test
    fun firstLaunchGoesThroughTheSplashToTheStarter() {
        val launcher = Program.launch()
        println("First screen: " + Program.texts(launcher.window.decorView))
        val splash = Program.next(launcher)
        assertEquals("com.bravilio.featureGlobal.starter.ui.SplashScreenActivity", splash.javaClass.name)
        val dialog = Program.dialog(splash).dialog!!.window!!.decorView
        assertTrue(Program.texts(dialog).any { "connecté" in it })
        Program.click(dialog, "OK")
        val starter = Program.next(splash)
        assertEquals("com.bravilio.featureGlobal.starter.ui.StarterActivity", starter.javaClass.name)
        println("Starter screen: " + Program.texts(starter.window.decorView))
    }
}
