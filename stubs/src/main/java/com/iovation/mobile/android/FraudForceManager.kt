// Stand-in for the iovation FraudForce SDK, written from the app's calls: the "blackbox" is a
// device fingerprint, here a stable hash of the app's package and the device's ANDROID_ID.
package com.iovation.mobile.android

import android.content.Context
import android.provider.Settings
import android.util.Base64
import java.security.MessageDigest

/** Gives the device fingerprint sent with reviews. */
class FraudForceManager private constructor() {

    companion object {
        private val instance = FraudForceManager()

        @JvmStatic
        fun getInstance() = instance
    }

    /** The same text for the same app on the same device. */
    fun getBlackbox(context: Context?): String {
        val androidId = context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
        val digest = MessageDigest.getInstance("SHA-256").digest("${context?.packageName}:$androidId".toByteArray())
        return Base64.encodeToString(digest, Base64.NO_WRAP)
    }
}
