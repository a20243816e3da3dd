/*
 * Handles the callback for an add-to-cart request from ProductActivity, which receives a success
 * flag and an optional message. On failure, it hides the progress dialog and shows the message in
 * an error dialog. On success, it first runs the optional follow-up action. It then logs an
 * add-to-cart event with the price, current merchant, product, merchant and quantity. Finally, it
 * hides the progress dialog and shows a confirm dialog whose confirm button opens the cart.
 */
package com.bravilio.featureGlobal.scan.ui

import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.local.ConfirmDialogContent
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.viewmodels.CartViewModel
import com.bravilio.featureGlobal.utils.events.EventUtils

class ProductActivityAddToCartResult(
    private val activity: ProductActivity,
    private val action: (() -> Unit)?,
    private val saleCart: CartViewModel.SaleCart,
    private val scan: Scan?
) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, message: String?) {
        if (!success) {
            activity.hideProgressDialog()
            activity.showErrorDialog(message)
        } else {
                if (action != null)
                    action()
                val price: Double? = (saleCart.sale.firstMerchant?.price)
                val currentMerchantId = (activity.preferenceManager.getCurrentMerchantId())
                EventUtils.eventAddToCart(price, merchantId = currentMerchantId, product = scan?.product, merchant = saleCart.merchant, quantity = saleCart.quantity, basicActivity = activity)
                activity.hideProgressDialog()
                // A null or blank message becomes null, so the dialog has no body text.
                val confirmDialogContent: ConfirmDialogContent = (ConfirmDialogContent(activity.getString(R.string.title_dialog_added_to_cart), message?.takeUnless { it.isBlank() }, R.drawable.ic_check, 30, activity.getString(R.string.continue_button_dialog_added_to_cart), activity.getString(R.string.show_cart_button_dialog_added_to_cart), DismissConfirmDialog, OpenCartOnConfirm(activity)))
                activity.showConfirmDialog(confirmDialogContent)
            }

    }
}
