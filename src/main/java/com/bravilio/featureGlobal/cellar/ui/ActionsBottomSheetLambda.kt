/*
 * Builds the Compose content of the action sheet for one scanned bottle in the cellar list. The
 * caller invokes an instance like a composable lambda and passes the sheet's hide callback. Each
 * action gets that callback, the fragment and the scan, so picking an entry can close the sheet
 * and then act on that bottle through the fragment.
 */
package com.bravilio.featureGlobal.cellar.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bravilio.R
import com.bravilio.featureGlobal.common.models.cellar.CellarSectionItem
import com.bravilio.featureGlobal.common.models.scan.Scan
import com.bravilio.featureGlobal.common.ui.composables.bottomsheets.ActionItem
import com.bravilio.featureGlobal.common.ui.composables.bottomsheets.BottomSheetActions
import com.bravilio.ui.style.Dimension

class ActionsBottomSheetLambda(
    private val slug: CellarSectionItem,
    private val fragment: CellarFragment,
    private val scan: Scan
) {
    @Composable
    operator fun invoke(
        hide: () -> Unit,
    ) {

        // The modifier supplied by BottomSheetActions is handed to every ActionItem, so all
        // entries share the sheet's layout rules.
        BottomSheetActions { modifier ->

            Column(
                verticalArrangement = Arrangement.spacedBy(Dimension.margin15),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.padding(top = Dimension.margin15),
            ) {
                // The information entry is shown for every section.
                ActionItem(
                    modifier = modifier,
                    icon = R.drawable.ic_action_info,
                    text = "Informations",
                    action = OpenMovementsAction(hide, fragment, scan),
                )

                // Removal is only offered for bottles that are out of stock
                if (slug.slug == "outstock") {
                    ActionItem(
                        modifier = modifier,
                        icon = R.drawable.ic_action_remove,
                        text = "Supprimer",
                        action = ConfirmDeleteAction(hide, fragment, scan),
                    )
                }
            }
        }
    }
}
