/*
 * Runs once a ReachFive profile has loaded: it stores the auth token from construction, then asks
 * the activity to fetch the user. If that fetch fails, the session is reset and loginMaCave is
 * retried with the same credentials and error callback.
 */
package com.bravilio.featureGlobal.starter.ui

import com.reach5.identity.sdk.core.models.Profile
import com.reach5.identity.sdk.core.models.responses.AuthToken

internal class ProfileLoadedAction(
    private val fragment: LoginFragment, private val authToken: AuthToken, private val
    email: String,
    private val password: String,
    private val actionError: (String) -> Unit,
) : (Profile) -> Unit {
    /**
     * The loaded profile itself is not read; only the captured token and credentials are used.
     */
    override fun invoke(pf: Profile) {
        with(fragment) {
            userViewModel.setToken(authToken)
            // If getUser fails, LogoutAndMaCaveLoginAction clears the token just set.
            starterActivity.getUser(
                actionError = LogoutAndMaCaveLoginAction(
                    this,
                    email,
                    password,
                    actionError
                )
            )

        }
    }
}
