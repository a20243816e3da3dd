/*
 * Suspending activity extension that hands cart package loading to the cart view model, so it must
 * be called from a coroutine.
 */
package com.bravilio.featureGlobal.purchase.ui.delivery

internal suspend fun PackagesActivity.loadCartPackages() {
    cartViewModel.getCartPackages()
}
