/*
 * Wraps an optional click callback as a function that does nothing when the callback is null.
 */
package com.bravilio.featureGlobal.common.ui.composables.wine

private data class WineOneCardInfoAction(val onClickInfo: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        onClickInfo?.invoke()
    }
}
