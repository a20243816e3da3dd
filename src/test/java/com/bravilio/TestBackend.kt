package com.bravilio

import com.bravilio.backend.Backend
import org.koin.core.context.stopKoin

/**
 * Starts the backend replacement once for the test run, on the loopback port that the app's
 * settings name, and stops Koin between tests (Robolectric makes a new Application for each test).
 */
object TestBackend {
    private val backend: Backend by lazy { Backend.start(18080) }

    /** Makes sure the backend replacement is listening. */
    fun start() = backend.port()

    /** Forgets the Koin context of the finished test's Application. */
    fun stopApp() = stopKoin()
}
