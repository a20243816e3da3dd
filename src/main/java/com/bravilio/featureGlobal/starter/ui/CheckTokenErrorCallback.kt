/*
 * Swallows any ReachFiveError passed from a token refresh, because invoke is empty.
 */
package com.bravilio.featureGlobal.starter.ui

import com.reach5.identity.sdk.core.models.ReachFiveError

internal object CheckTokenErrorCallback : (ReachFiveError) -> Unit {
    override fun invoke(p1: ReachFiveError) {
    }

}
