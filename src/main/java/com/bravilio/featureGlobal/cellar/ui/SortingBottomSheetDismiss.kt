/*
 * Wraps the sorting sheet's hide callback, and invoking it only calls hide.
 */
package com.bravilio.featureGlobal.cellar.ui

class SortingBottomSheetDismiss(private val hide: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        hide()
    }
}
