/*
 * Bridges Firebase pushes to EventBus: each received message becomes a sticky SilentEvent, so
 * subscribers that register later still receive the latest one.
 */
package com.bravilio.featureGlobal.common.service

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bravilio.models.SilentEvent
import org.greenrobot.eventbus.EventBus

class SilentNotifService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Log.d("NOTIF_SERVICE", "onNewToken: $token")
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // This is null when the data payload lacks this key; the event is still posted.
        val type = message.data["scan_id"]

        EventBus.getDefault().postSticky(SilentEvent(type))
    }
}
