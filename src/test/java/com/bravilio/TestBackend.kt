package com.bravilio

import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.bravilio.backend.Backend
import io.branch.referral.Branch
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend replacement once for the test run, on the loopback port that the app's
 * settings name, and ends the app between tests (Robolectric makes a new Application for each test).
 */
object TestBackend {
    /** The port of the app's API setting. */
    val port: Int by lazy {
        Uri.parse(ApplicationProvider.getApplicationContext<BraviLioApplication>().getString(R.string.basic_api_base_url)).port
    }
    private val backend: Backend by lazy { Backend.start(port) }

    /** Makes sure the backend replacement is listening. */
    fun start() = backend.port()

    /**
     * A compose rule that ends the app ([stopApp]) after its test, even when the test, or the rule's
     * own wait for idle before the test's body, fails: one failure leaves nothing for the next test.
     */
    fun composeRule(): ComposeTestRule = createEmptyComposeRule().let { rule ->
        object : ComposeTestRule by rule {
            override fun apply(base: Statement, description: Description) = object : Statement() {
                override fun evaluate() = try { rule.apply(base, description).evaluate() } finally { stopApp() }
            }
        }
    }

    /**
     * Destroys the activities that the finished test started (their view models stop, so no late
     * answer of theirs writes Compose state once the test is over), runs what that and the test left
     * on the main looper, then forgets the Koin context and the Branch session of its Application.
     * Robolectric drops the main looper's queue between tests, and Compose's UI dispatcher, which
     * outlives the test, would then wait forever for a dispatch it had posted there: no later state
     * change would be applied, and every later compose test would hang ("Compose did not get idle").
     * Branch keeps its session in statics and retries its unreachable server without end: a retry
     * that answers between two tests is lost, and the next launcher would wait for it forever.
     * Tracking off ends the old session's retries; the next Application starts a new session.
     */
    fun stopApp() {
        try {
            Program.started.asReversed().forEach { it.close() }
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            Program.started.clear()
            stopKoin()
            Branch.getInstance()?.disableTracking(true)
            Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        }
    }
}
