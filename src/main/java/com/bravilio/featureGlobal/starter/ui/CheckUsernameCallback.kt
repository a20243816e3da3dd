/*
 * Passes a username to the host activity's check together with two outcome callbacks, one for a
 * name already in use and one for a free name.
 */
package com.bravilio.featureGlobal.starter.ui

internal class CheckUsernameCallback(
    private val fragment: FusionFragment,
) : (String, () -> Unit, () -> Unit) -> Unit{
    override fun invoke(
        username: String,
        alreadyUseCallback : () -> Unit,
        isFreeCallback : () -> Unit
    ) {
        // If getBasicActivity() returns null, neither callback is invoked here, so callers must
        // not wait on one.
        fragment.getBasicActivity()?.checkUsername(
            username = username,
            callbackAlreadyUse = alreadyUseCallback,
            callbackFree = isFreeCallback
        )
    }
}
