/*
 * Shows a ReachFive error in the login fragment's dialog, using the error description from data
 * when present and the error's message otherwise.
 */
package com.bravilio.featureGlobal.starter.ui

import com.reach5.identity.sdk.core.models.ReachFiveError

internal class LoginErrorDialogAction(private val fragment: LoginFragment) :
    (ReachFiveError) -> Unit {
    override fun invoke(it: ReachFiveError) {
        fragment.showErrorDialog(
            it.data?.errorDescription ?: it.message
        )
    }
}
