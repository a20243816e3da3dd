/*
 * Confirm-dialog callback that closes the dialog and then opens the cart from the activity it
 * holds.
 */
package com.bravilio.featureGlobal.scan.ui

import com.bravilio.featureGlobal.common.ui.dialog.ConfirmDialog
import com.bravilio.featureGlobal.utils.Navigator

internal class OpenCartOnConfirm(private val activity:ProductActivity) : (ConfirmDialog) -> Unit {
    override fun invoke(it: ConfirmDialog) {
        it.dismiss()
        Navigator.openCart(activity)
    }
}
