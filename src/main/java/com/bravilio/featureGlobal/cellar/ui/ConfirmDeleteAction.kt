/*
 * Deletes a wine from the cellar after the user confirms: the action menu is hidden, a confirm
 * dialog is built with localized texts, and the confirm click dismisses it, shows a progress
 * dialog and observes the removal result on the fragment's view lifecycle.
 */
package com.bravilio.featureGlobal.cellar.ui

import com.bravilio.data.DataResult
import com.bravilio.featureGlobal.R
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.dialog.ConfirmDialog
import com.bravilio.utils.makeToast

/**
 * Hides the action menu and asks the user to confirm removing the wine from the cellar. On
 * confirmation the cellar item is deleted; on success the list is reloaded and a toast is shown.
 */
internal class ConfirmDeleteAction(
    private val hide: () -> Unit,
    private val fragment: CellarFragment,
    private val scan: Scan,
) : () -> Unit {
    override fun invoke() {
        // The action menu is hidden first, so only the dialog stays on screen.
        hide()

        val confirmDialog = ConfirmDialog()
        confirmDialog
            .setTitle(fragment.getString(R.string.ask_confirm_delete_wine_text))
            .setButtonConfirmText(fragment.getString(R.string.ask_confirm_delete_tasting_confirm))
            .setButtonCancelText(fragment.getString(R.string.ask_confirm_delete_tasting_cancel))
            .setClickConfirmListener { _ ->
                confirmDialog.dismiss()

                fragment.showProgressDialog()
                fragment.cellarViewModel
                    .removeCellarItem(scanId = scan.scanId)
                    .observe(fragment.viewLifecycleOwner) {
                        // The progress dialog is hidden on every emitted status, not just on
                        // success or error.
                        fragment.hideProgressDialog()
                        when (it.status) {
                            DataResult.Status.SUCCESS -> {
                                // A success with null data neither reloads nor shows a toast.
                                it.data?.let {
                                    // The list is refreshed with upload = true before the success
                                    // toast is shown.
                                    fragment.getResults(upload = true)
                                    fragment.requireContext()
                                        .makeToast("Votre vin a bien été supprimé")
                                }
                            }
                            DataResult.Status.ERROR -> {
                                fragment.requireContext()
                                    .makeToast("Une erreur s'est produite, veuillez réessayer !")
                            }
                            else -> Unit
                        }
                    }
            }

        // A second ConfirmDialog instance is created here only to read its tag for the
        // transaction.
        confirmDialog.show(fragment.requireFragmentManager(), ConfirmDialog().tag)
    }
}
