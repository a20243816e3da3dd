/*
 * Adapts a no-argument action into a size listener that ignores the size it receives.
 */
package com.bravilio.featureGlobal.starter.ui

import androidx.compose.ui.unit.IntSize

internal class BringButtonIntoViewCallback(
    private val bringButtonIntoView: () -> Unit
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        bringButtonIntoView()
    }
}
