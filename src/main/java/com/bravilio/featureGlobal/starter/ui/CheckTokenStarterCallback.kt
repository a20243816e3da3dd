/*
 * A function object that, when invoked, sends the splash activity to the starter screen.
 */
package com.bravilio.featureGlobal.starter.ui

internal class CheckTokenStarterCallback(
    private val activity: SplashScreenActivity
) : () -> Unit {
    override fun invoke() {
        activity.openStarter()
    }
}
