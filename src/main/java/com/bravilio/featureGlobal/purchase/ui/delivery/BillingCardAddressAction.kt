/*
 * Callable that starts billing-address entry: it opens the saved-address list when one exists, and
 * otherwise opens the address form directly.
 */
package com.bravilio.featureGlobal.purchase.ui.delivery

import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.utils.Navigator

internal class BillingCardAddressAction(private val activity: PackagesActivity) : () -> Unit {
    override fun invoke() {
        // Set first so it is already in place when either screen opens.
        activity.cartViewModel.formAddressType = CartViewModel.FormAddressType.BILLING
        if (activity.ccuManager.hasAddress()) {
            Navigator.openAddresses(activity)
        } else {
            activity.cartViewModel.setCurrentAddressEdited()
            Navigator.openFormAddress(activity)
        }
    }
}
