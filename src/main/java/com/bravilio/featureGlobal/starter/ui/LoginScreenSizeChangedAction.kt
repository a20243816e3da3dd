/*
 * Brings the button into view on every size change of the login screen; the new size is ignored.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.compose.ui.unit.IntSize

internal class LoginScreenSizeChangedAction(private val bringButtonIntoView: () -> Unit) :
    (IntSize) -> Unit {
    override fun invoke(p1: IntSize) {
        bringButtonIntoView()
    }
}
