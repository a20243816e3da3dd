/*
 * Builds the bottom-sheet menu of actions for a scanned product shown in ProductActivity. The
 * composable lays out a spaced column of items for compare, share and edit, each gated by its own
 * flag in the scan's display options; a null anywhere in that chain counts as false and hides the
 * item. Each item calls the caller's hide callback first, then acts through the held activity,
 * either by navigating or by starting a share chooser.
 */
package com.bravilio.featureGlobal.scan.ui

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bravilio.R
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.composables.bottomsheets.ActionItem
import com.bravilio.featureGlobal.common.ui.composables.bottomsheets.BottomSheetActions
import com.bravilio.featureGlobal.utils.Navigator
import com.bravilio.ui.style.Dimension

class ProductActivityActionsSheet(
    private val scan: Scan,
    private val activity: ProductActivity
) {

    @Composable
    fun invoke(hide: () -> Unit) {
        BottomSheetActions { modifierItem: Modifier ->
            Column(
                modifier = Modifier.padding(top = Dimension.margin15),
                verticalArrangement = Arrangement.spacedBy(Dimension.margin15)
            ) {
                // Each action is shown only when the scan's display options enable it
                if (scan.displayOption?.meatballs?.compare == true && activity.splitInstallManager != null) {
                    // Compare also needs the activity's splitInstallManager to be non-null, so it
                    // stays hidden even when its flag is true but that manager is absent.
                    ActionItem(modifierItem, R.drawable.ic_action_compare, "Comparer", {
                        // The sheet is dismissed before the comparator opens.
                        hide()
                        Navigator.openComparator(activity, scan)
                    })
                }
                if (scan.displayOption?.meatballs?.share == true) {
                    ActionItem(modifierItem, R.drawable.ic_action_share, "Partager", {
                        hide()
                        val intent = Intent()
                        // This literal is the same value as Intent.ACTION_SEND, and the extra key
                        // is the one for Intent.EXTRA_TEXT; the activity's shareUrl is sent as
                        // plain text.
                        intent.action = "android.intent.action.SEND"
                        intent.putExtra("android.intent.extra.TEXT", activity.shareUrl)
                        intent.setType("text/plain")
                        // Wrapping the intent in a chooser lets the user pick the target app.
                        activity.startActivity(Intent.createChooser(intent, "Partagez avec ..."))
                    })
                }
                if (scan.displayOption?.meatballs?.edit == true) {
                    ActionItem(modifierItem, R.drawable.ic_action_edit, "Modifier", {
                        hide()
                        // The edit screen is opened through the activity's fragment manager.
                        Navigator.openEditProduct(activity.supportFragmentManager, scan)
                    })
                }
            }
        }
    }
}
