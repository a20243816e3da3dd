/*
 * Opens the lost-password bottom sheet from the login form, passing the fragment's form view model
 * to the activity.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController

@OptIn(ExperimentalComposeUiApi::class)
internal class LoginFormLostPasswordAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val fragment: LoginFragment
) : () -> Unit {
    override fun invoke() {
        // A null controller skips hiding the keyboard, and the sheet still opens.
        keyboardController?.hide()
        fragment.starterActivity.lostPasswordBottomSheet(fragment.formUserViewModel)
    }
}
