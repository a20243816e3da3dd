/*
 * Callable that inverts a shared Compose boolean state, so each call reverses the previous value.
 */
package com.bravilio.featureGlobal.purchase.ui.delivery

import androidx.compose.runtime.MutableState

internal class FooterActionDetailsToggle(private val openDetails: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        openDetails.value = !openDetails.value
    }
}
