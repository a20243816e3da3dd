package com.bravilio.featureGlobal.scan.ui

import androidx.compose.runtime.State
import com.bravilio.featureGlobal.common.models.scan.Scan

private class FooterAddToCartAction(
    private val isInvited: Boolean,
    private val activity: ProductActivity,
    private val oneChoice: Boolean,
    private val scanDelegate: State<Scan?>,
) : () -> Unit {

    override fun invoke() {
        if (isInvited) {
            activity.showInvitedDialog()
        } else if (oneChoice) {
            // With one choice, the first sale, merchant and capacity are preset so addToCart needs
            // no picker.
            activity.cartViewModel.apply {
                // The `!!` throws NullPointerException if the footer scan is still null when
                // tapped.
                val scan: Scan = footerScan(scanDelegate)!!
                sale = scan.firstSale
                merchant = scan.firstSale?.firstMerchant
                capacity = scan.firstSale?.firstCapacity
            }
            activity.addToCart()
        } else {
            activity.openAddToCartBottomSheet(footerScan(scanDelegate)!!)
        }
    }

}
