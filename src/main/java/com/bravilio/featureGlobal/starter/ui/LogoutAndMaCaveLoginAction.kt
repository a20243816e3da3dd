/*
 * Resets the current session, then retries the login through loginMaCave with the stored email,
 * password and error callback.
 */
package com.bravilio.featureGlobal.starter.ui

internal class LogoutAndMaCaveLoginAction(
    private val fragment: LoginFragment,
    private val email: String,
    private val password: String,
    private val actionError: (String) -> Unit
) :
    () -> Unit {
    override fun invoke() {
        with(fragment) {
            // The token is cleared and ccuManager logged out (skipped when null) before
            // loginMaCave runs.
            userViewModel.clearToken()
            ccuManager?.logout()
            loginMaCave(email, password, actionError)
        }
    }
}
