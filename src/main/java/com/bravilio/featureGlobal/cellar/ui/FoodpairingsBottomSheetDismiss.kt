/*
 * Wraps the sheet's hide callback as a function, and invoking it only calls hide.
 */
package com.bravilio.featureGlobal.cellar.ui

class FoodpairingsBottomSheetDismiss(private val hide: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        hide()
    }
}
