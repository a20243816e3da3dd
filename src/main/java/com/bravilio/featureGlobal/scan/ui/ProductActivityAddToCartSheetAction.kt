/*
 * Callable that forwards to activity.addToCart and passes the sheet-hiding callback along.
 */
package com.bravilio.featureGlobal.scan.ui

class ProductActivityAddToCartSheetAction(private val activity: ProductActivity, private val hide: (() -> Unit)) : () -> Unit {
    override fun invoke() {
        activity.addToCart(hide)
    }
}
