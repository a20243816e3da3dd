/*
 * Hands every received broadcast, with its context and intent unchanged, to a new
 * AdjustReferrerReceiver, which does all the handling.
 */
package com.bravilio.manager.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.adjust.sdk.AdjustReferrerReceiver

class InstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        AdjustReferrerReceiver().onReceive(context, intent)
    }
}
