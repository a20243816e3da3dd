package com.bravilio.data.repositories

import androidx.test.core.app.ApplicationProvider
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.manager.TokenManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Rule of the repositories' base: a stored token past its expiry is refreshed at the identity
 * service before the calls go out.
 */
@RunWith(RobolectricTestRunner::class)
class BaseDataSourceTest {

    @After
    fun tearDown() = TestBackend.stopApp()

    private val tokens get() = TokenManager(ApplicationProvider.getApplicationContext())

    @Test
    fun expiredTokenIsRefreshedAndTheUserStillGetsIn() {
        val launcher = Program.launchSignedIn()
        // The token launchSignedIn just kept is marked as past its expiry.
        val old = tokens.authToken!!
        tokens.authTokenExpireAt = System.currentTimeMillis() - 1000
        val main = Program.next(Program.next(launcher))
        assertEquals("com.bravilio.featureGlobal.common.ui.MainActivity", main.javaClass.name)
        val now = tokens.authToken!!
        assertNotEquals(old.accessToken, now.accessToken)
        assertFalse(tokens.isExpired())
    }
}
