/*
 * Hides the soft keyboard when a controller is present, then asks the fragment to open shop
 * details for the given field.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.compose.ui.platform.SoftwareKeyboardController

import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser

internal class OpenShopFromFieldCallback(
    private val keyboardController : SoftwareKeyboardController?,
    private val fragment: FusionFragment,
) : (FieldUser) -> Unit {
    override fun invoke(field: FieldUser) {
        keyboardController?.hide()
        fragment.openShopDetails(field)
    }
}
