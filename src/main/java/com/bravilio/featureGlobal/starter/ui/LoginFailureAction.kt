/*
 * When invoked, passes a fixed French login-failure message to the given error callback.
 */
package com.bravilio.featureGlobal.starter.ui

internal class LoginFailureAction(private val actionError: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        actionError("Une erreur est survenue lors de la connexion")
    }
}
