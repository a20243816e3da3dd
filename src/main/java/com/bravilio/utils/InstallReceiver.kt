/*
 * Broadcast receiver that passes each intent it receives straight to Adjust's referrer receiver.
 */
package com.bravilio.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.adjust.sdk.AdjustReferrerReceiver

class InstallReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A new Adjust receiver is made for every broadcast, and none is kept between calls.
        val receiver = AdjustReferrerReceiver()
        receiver.onReceive(context, intent)
    }
}
