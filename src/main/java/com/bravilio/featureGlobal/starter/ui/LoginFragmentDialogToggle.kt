/*
 * Forwards a boolean to the login fragment's layout view model dialog state.
 */
package com.bravilio.featureGlobal.starter.ui

internal class LoginFragmentDialogToggle(private val fragment: LoginFragment) :
    (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        fragment.layoutViewModel.setDialog(value)
    }
}
