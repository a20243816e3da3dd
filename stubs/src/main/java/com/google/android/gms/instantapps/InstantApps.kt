// Stand-in for play-services-instantapps, written from the app's calls: there is no store here, so
// the install prompt goes straight to what follows an install.
package com.google.android.gms.instantapps

import android.app.Activity
import android.content.Intent

/** Instant app helpers. */
object InstantApps {
    /** Starts [postInstallIntent] (for [requestCode]); does nothing when it is null. */
    @JvmStatic
    fun showInstallPrompt(activity: Activity, postInstallIntent: Intent?, requestCode: Int, referrer: String?) {
        postInstallIntent?.let { activity.startActivityForResult(it, requestCode) }
    }
}
