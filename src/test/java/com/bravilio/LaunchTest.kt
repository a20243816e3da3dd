package com.bravilio

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the program as Android does (the Application, then the launcher activity): the
 * launcher installs the feature modules and opens the splash screen, which loads the app's
 * configuration and, with nobody signed in, says so and opens the starter screen.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @get:Rule
    val compose = TestBackend.composeRule()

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
        // The starter is a Compose screen: its texts are in the semantics tree, not in text views.
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("Starter screen: $texts")
        assertTrue("Se connecter ou créer un compte" in texts)
    }
}
