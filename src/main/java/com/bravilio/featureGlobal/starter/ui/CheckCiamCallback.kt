/*
 * Forwards an entered email to the host activity's identity check, and does nothing when
 * getBasicActivity() returns null.
 */
package com.bravilio.featureGlobal.starter.ui

internal class CheckCiamCallback(
    private val fragment: FusionFragment,
) : (String) -> Unit{
    override fun invoke(email: String) {
        fragment.getBasicActivity()?.checkCiam(email)
    }
}
