package com.bravilio.featureGlobal.starter.ui

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class LostPasswordCallback(
    private val keyboardController: SoftwareKeyboardController?,
    private val fragment: FusionFragment,
) : () -> Unit {
    override fun invoke() {
        keyboardController?.hide()
        // The sheet gets the fragment's form view model; the reset goes through the identity service.
        fragment.getBasicActivity()?.lostPasswordBottomSheet(
            formUserViewModel = fragment.formUserViewModel,
            isCiam = true
        )
    }
}
