/*
 * Handles Firebase messaging callbacks: a new registration token is only logged, and each incoming
 * message becomes a sticky EventBus SilentEvent.
 */
package com.bravilio.manager.service

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bravilio.models.SilentEvent

import org.greenrobot.eventbus.EventBus

class SilentNotifService : FirebaseMessagingService()  {
    override fun onNewToken(token: String) {
        Log.d("NOTIF_SERVICE", "onNewToken: $token")
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val scanId= message.data["scan_id"]
        // Sticky posting keeps the latest event for subscribers registering later; scanId is null
        // without a scan_id entry.
        EventBus.getDefault().postSticky(SilentEvent(scanId))
    }
}
