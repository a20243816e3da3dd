/*
 * Confirm-dialog callback that only closes the dialog it receives.
 */
package com.bravilio.featureGlobal.scan.ui

import com.bravilio.featureGlobal.common.ui.dialog.ConfirmDialog

internal object DismissConfirmDialog : (ConfirmDialog) -> Unit {
    override fun invoke(it: ConfirmDialog) {
        it.dismiss()
    }
}
