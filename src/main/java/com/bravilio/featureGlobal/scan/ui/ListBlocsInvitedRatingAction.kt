/*
 * A no-argument click callback: invited users see the activity's invited dialog, and everyone else
 * opens the ratings screen through the activity's fragment manager.
 */
package com.bravilio.featureGlobal.scan.ui

import androidx.compose.runtime.State

import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.utils.Navigator

// -----------------------------------------------------------------------
// ACTIONS
// -----------------------------------------------------------------------

/**
 * Ouvre les avis, ou affiche le dialogue invité si l'utilisateur est invité.
 */
internal class ListBlocsInvitedRatingAction(
    private val isInvited: Boolean,
    private val activity: ProductActivity,
    private val state: State<Scan?>
) : () -> Unit {
    override fun invoke() {
        if (isInvited) {
            activity.showInvitedDialog()
        } else {
            // Reads state.value at click time, so the latest scan is passed, and it may be null.
            Navigator.openRatings(activity.supportFragmentManager, state.value)
        }
    }
}
