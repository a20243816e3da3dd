package com.bravilio.jobs

import android.content.Intent
import com.bravilio.Program
import com.bravilio.TestBackend
import com.bravilio.models.SilentEvent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A Firebase data message carrying a scan_id reaches the service the manifest registers for
 * messaging events, which posts it as a sticky SilentEvent for the screens that listen. The store's
 * install-referrer broadcast reaches the receiver the manifest registers, which hands the referrer
 * to the attribution library (kept among its raw referrers until it starts).
 */
@RunWith(RobolectricTestRunner::class)
class SilentPushTest {

    @After
    fun tearDown() = TestBackend.stopApp()

    @Test
    fun aDataMessageWithAScanIdIsPostedToTheScreens() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(main.packageName)
        val name = main.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
        val service = Robolectric.buildService(Class.forName(name).asSubclass(FirebaseMessagingService::class.java)).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("scan_id", "s-42").build())
        assertEquals("s-42", EventBus.getDefault().removeStickyEvent(SilentEvent::class.java)!!.scanId)
    }

    @Test
    fun theInstallReferrerReachesTheAttributionLibrary() {
        val main = Program.next(Program.next(Program.launchSignedIn()))
        val referrer = "utm_source=salon&utm_campaign=vendanges"
        main.sendBroadcast(Intent("com.android.vending.INSTALL_REFERRER").setPackage(main.packageName).putExtra("referrer", referrer))
        ShadowLooper.idleMainLooper()
        val kept = main.getSharedPreferences("adjust_preferences", 0).getString("raw_referrers", null)
        assertTrue(kept.toString(), kept?.contains("utm_source=salon") == true)
    }
}
