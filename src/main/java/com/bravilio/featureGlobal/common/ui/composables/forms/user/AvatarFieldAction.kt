/*
 * Handles a tap on the signup avatar field. It hides the keyboard, then compares the field's value
 * with the configured randomAvatar. On a match it calls getPermissionStockage straight away;
 * otherwise it shows a dialog whose buttons are backed by AvatarEditListener and
 * AvatarDeleteListener. The edit listener makes the same getPermissionStockage call, while the
 * delete listener writes a path into the starter activity's formUserViewModel.
 */
package com.bravilio.featureGlobal.common.ui.composables.forms.user

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.bravilio.featureGlobal.common.models.config.Config
import com.bravilio.featureGlobal.common.viewmodels.forms.FieldUser
import com.bravilio.featureGlobal.starter.ui.SignupFragment

@OptIn(ExperimentalComposeUiApi::class)
internal class AvatarFieldAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val fragment: SignupFragment,
    private val context: Context
) : (FieldUser) -> Unit {
    override fun invoke(field: FieldUser) {
        keyboardController?.hide()
        val config: Config? = fragment.starterActivity.preferenceManager.config
        // If config or its images is null, randomAvatar is null, so only a null field value takes
        // the direct path.
        val randomAvatar: String? = config?.images?.randomAvatar
        // The default avatar is still set: go straight to picking a photo
        if (field.value == randomAvatar) {
            fragment.getPermissionStockage()
        } else {
            AlertDialog.Builder(context)
                .setTitle("Photo de profil")
                .setMessage("Que voulez-vous faire ?")
                .setPositiveButton("Modifier", AvatarEditListener(fragment))
                .setNegativeButton("Supprimer", AvatarDeleteListener(fragment))
                .show()
        }
    }
}

internal class AvatarEditListener(
    private val fragment: SignupFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.getPermissionStockage()
    }
}

internal class AvatarDeleteListener(
    private val fragment: SignupFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val formUserViewModel = fragment.starterActivity.formUserViewModel
        // With no configured randomAvatar, the avatar path becomes an empty string.
        val config: Config? = fragment.starterActivity.preferenceManager.config
        // Removing the photo falls back to the configured default avatar
        formUserViewModel.setAvatarPath(config?.images?.randomAvatar ?: "")
    }
}
