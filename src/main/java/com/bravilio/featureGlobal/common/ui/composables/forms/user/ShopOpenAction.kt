/*
 * Opens shop details for a field: it hides the keyboard, clears focus, sets
 * starterActivity.choiceShopOpen to true, then calls openShopDetails. Because the flag is set
 * first, it already reads true while openShopDetails runs.
 */
package com.bravilio.featureGlobal.common.ui.composables.forms.user

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.starter.ui.SignupFragment

@OptIn(ExperimentalComposeUiApi::class)
internal class ShopOpenAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val localFocusManager: FocusManager,
    private val fragment: SignupFragment
) : (FieldUser) -> Unit {
    override fun invoke(field: FieldUser) {
        keyboardController?.hide()
        localFocusManager.clearFocus()
        fragment.starterActivity.choiceShopOpen = true
        fragment.openShopDetails(field)
    }
}
