package com.bravilio

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.bravilio.backend.Backend
import io.branch.referral.Branch
import org.koin.core.context.stopKoin

/**
 * Starts the backend replacement once for the test run, on the loopback port that the app's
 * settings name, and stops Koin between tests (Robolectric makes a new Application for each test).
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
     * Forgets the Koin context and the Branch session of the finished test's Application. Branch keeps
     * its session in statics and retries its unreachable server without end: a retry that answers
     * between two tests is lost, and the next launcher would wait for it forever. Tracking off ends
     * the old session's retries; the next Application starts a new session.
     */
    fun stopApp() {
        stopKoin()
        Branch.getInstance()?.disableTracking(true)
        Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
    }
}
