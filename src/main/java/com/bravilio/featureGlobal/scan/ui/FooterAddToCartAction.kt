/*
 * Handles the footer add-to-cart click as a plain callback, reading the scan from the shared State
 * only when invoked and branching on the invited and one-choice flags.
 */
package com.bravilio.featureGlobal.scan.ui

import androidx.compose.runtime.State
import com.bravilio.featureGlobal.common.models.scan.Scan

internal class FooterAddToCartAction(
    private val isInvited: Boolean,
    private val activity: ProductActivity,
    private val oneChoice: Boolean,
    private val scanDelegate: State<Scan?>,
) : () -> Unit {

    override fun invoke() {
        if (isInvited) {
            activity.showInvitedDialog()
        } else if (oneChoice) {
            // Selections go into the cart view model before addToCart runs; a null first sale
            // makes capacity and merchant null too.
            activity.cartViewModel.apply {
                val scan: Scan = scanDelegate.value!!
                setSale(scan.firstSale)
                setCapacity(scan.firstSale?.firstCapacity)
                setMerchant(scan.firstSale?.firstMerchant)
            }
            activity.addToCart()
        } else {
            activity.openAddToCartBottomSheet(scanDelegate.value!!)
        }
    }

}
