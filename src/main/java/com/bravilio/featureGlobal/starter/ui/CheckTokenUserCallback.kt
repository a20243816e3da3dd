package com.bravilio.featureGlobal.starter.ui

import com.bravilio.featureGlobal.common.models.user.User

// Stores the user passed to invoke, not the one captured at creation
internal class CheckTokenUserCallback(
    private val activity: SplashScreenActivity,
    private val user: User
) : (
    User
) -> Unit {
    /**
     * Runs on each successful user emission, so the session write and navigation can repeat.
     */
    override fun invoke(p1: User) {
        activity.sessionManager.user = p1
        activity.openMainScreen()
    }
}
