/*
 * Callable for a failed order: it hides the progress dialog, then shows the current cart-packages
 * error.
 */
package com.bravilio.featureGlobal.purchase.ui.delivery

internal class CreateOrderErrorAction(private val activity: PackagesActivity) : () -> Unit {
    override fun invoke() {
        activity.hideProgressDialog()
        activity.showErrorDialog(activity.cartViewModel.cartPackagesError.value)
    }
}
