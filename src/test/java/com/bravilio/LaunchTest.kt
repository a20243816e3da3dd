package com.bravilio

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Starts the program as Android does: the Application, then the launcher activity of the manifest. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    @After
    fun tearDown() = TestBackend.stopApp()

    @Test
    fun applicationStartsAndTheLauncherIsDeclared() {
        TestBackend.start()
        val app = ApplicationProvider.getApplicationContext<BraviLioApplication>()
        assertNotNull(BraviLioApplication.appContext)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertEquals("com.bravilio.ui.BaseActivity", launcher?.component?.className)
    }

}
