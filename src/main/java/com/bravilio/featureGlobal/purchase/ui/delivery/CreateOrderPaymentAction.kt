/*
 * Callable run once an order is created: it opens the payment screen first, then hides the
 * progress dialog.
 */
package com.bravilio.featureGlobal.purchase.ui.delivery

import com.bravilio.featureGlobal.utils.Navigator

internal class CreateOrderPaymentAction(private val activity: PackagesActivity) : () -> Unit {
    override fun invoke() {
        Navigator.openPayment(activity)
        activity.hideProgressDialog()
    }
}
