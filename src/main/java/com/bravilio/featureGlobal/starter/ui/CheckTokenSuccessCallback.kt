/*
 * On a successful token refresh this only writes a debug log, and the AuthToken is ignored.
 */
package com.bravilio.featureGlobal.starter.ui

import android.util.Log
import com.reach5.identity.sdk.core.models.responses.AuthToken

internal object CheckTokenSuccessCallback : (AuthToken) -> Unit {
    override fun invoke(p1: AuthToken) {
        Log.d("WAD", "callbacksuccess run blocking into getprofile")
    }
}
