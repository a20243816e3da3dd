/*
 * Carries the optional title, message, icon and button texts for a ConfirmDialog, with click
 * callbacks that each receive a ConfirmDialog.
 */
package com.bravilio.featureGlobal.common.models.local

import com.bravilio.featureGlobal.common.ui.dialog.ConfirmDialog

class ConfirmDialogContent (
    val title : String? = null,
    val message : String? = null,
    val icon : Int? = null,
    val iconSize : Int? = null,
    val primaryButtonText : String? = null,
    val secondaryButtonText : String? = null,
    val onClickPrimaryButton : ((ConfirmDialog)-> Unit)? = null,
    val onClickSecondaryButton : ((ConfirmDialog)-> Unit)? = null
)
