/*
 * Logs each captcha error message at debug level under the tag WAD.
 */
package com.bravilio.featureGlobal.starter.ui

import android.util.Log

internal object CaptchaErrorLogger : (String) -> Unit {
    override fun invoke(p1: String) {
        Log.d("WAD", "captcha error $p1")
    }
}
